/*
 * UI mode of a group call: one participant expanded, or the regular layout.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.net.schema.GroupCallParticipant

sealed interface GroupCallUiState {
    data class Expanded(val participant: GroupCallParticipant) : GroupCallUiState
    data object Regular : GroupCallUiState
}
