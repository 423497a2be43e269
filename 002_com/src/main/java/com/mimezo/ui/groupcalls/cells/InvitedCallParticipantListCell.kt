/*
 * A participant row with avatar and text only, adding nothing to the base cell.
 */
package com.mimezo.ui.groupcalls.cells

import android.content.Context
import com.mimezo.clicks.Theme

class InvitedCallParticipantListCell(context: Context, resourcesProvider: Theme.ResourcesProvider?) :
    BaseParticipantListCell(context, resourcesProvider)
