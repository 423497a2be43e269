/*
 * Turns group call participants into sorted list rows and keeps those rows current as participants
 * or local media state change. mapParticipants builds the full list, updateParticipants merges a
 * batch of changed participants into existing rows, and updateSelf rebuilds only the local user's
 * rows. Self rows take their media flags live from GroupCallManager, while remote rows follow the
 * participant's own video and presentation fields. A participant with both video and presentation
 * gets two rows, the second marked duplicate and standing for the presentation.
 */
package com.mimezo.ui.groupcalls.helpers

import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.ParticipantsComparator
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.Peer

class GroupCallParticipantsHelper(
    private val manager: GroupCallManager,
    private val comparator: ParticipantsComparator = ParticipantsComparator()
) {

    /**
     * addedItems holds changed participants that had no row yet; changedItems maps each changed
     * peer to its latest state.
     */
    data class UpdateResult(
        val updatedItems: List<ParticipantListItem>,
        val addedItems: Collection<GroupCallParticipant>,
        val changedItems: Map<Peer, GroupCallParticipant>
    )

    data class UpdateSelfResult(
        val newItems: List<ParticipantListItem>,
        val changedItems: Map<Peer, GroupCallParticipant>
    )

    /**
     * These read GroupCallManager on each access, so rows reflect the state at the moment of the
     * call.
     */
    val hasVideo get() = manager.isCameraActive

    val muted get() = !manager.isMicrophoneEnabled

    val hasPresentation get() = manager.isPresentationActive

    fun mapParticipants(participants: Collection<GroupCallParticipant>): List<ParticipantListItem> {
        val mutableList = mutableListOf<ParticipantListItem>()
        // The current source only feeds the log below; a self participant with a different source
        // is still added as self.
        val currentSource = manager.tryGetCurrentSource()

        for (participant in participants) {
            if (participant.self) {
                if (currentSource != null && participant.source != currentSource &&
                    BuildVars.LOGS_ENABLED) {
                    Logger.default.d("another device user added as self (peer=${participant.peer} local source=$currentSource, remote source=${participant.source})")
                }

                // With camera and presentation both on, self gets a video row and then a duplicate
                // presentation row with the same muted flag.
                if (hasPresentation && hasVideo) {
                    mutableList.add(SelfParticipantListItem(participant, duplicate = false, hasPresentation = false, hasVideo = true, muted))
                    mutableList.add(SelfParticipantListItem(participant, duplicate = true, hasPresentation = true, hasVideo = false, muted))
                    continue
                }

                mutableList.add(SelfParticipantListItem(participant, duplicate = false, hasPresentation = hasPresentation, hasVideo = hasVideo, muted))
                continue
            }

            // Remote participants who left get no row; self rows are kept regardless.
            if (participant.left) {
                continue
            }

            if (participant.video != null && participant.presentation != null) {
                mutableList.add(RemoteParticipantListItem(participant, duplicate = false, presentation = false))
                mutableList.add(RemoteParticipantListItem(participant, duplicate = true, presentation = true))
                continue
            }

            mutableList.add(RemoteParticipantListItem(participant, duplicate = false, presentation = participant.presentation != null))
        }

        // The comparator decides the final order.
        mutableList.sortWith(comparator)
        return mutableList
    }

    fun updateParticipants(currentItems: List<ParticipantListItem>, changedParticipants: Collection<GroupCallParticipant>): UpdateResult {
        // Keyed by peer, so when a peer appears twice in the batch the later entry wins.
        val changedMap = mutableMapOf<Peer, GroupCallParticipant>()
        for (participant in changedParticipants) {
            changedMap[participant.peer] = participant
        }

        // Despite its name, this collects changed participants who have not left; each one
        // matching an existing row is removed below, so what remains are newcomers.
        val leftParticipants = mutableMapOf<Peer, GroupCallParticipant>()
        changedMap.forEach {
            if (!it.value.left) {
                leftParticipants[it.key] = it.value
            }
        }

        val updatedItems = mutableListOf<ParticipantListItem>()
        val updatedRelatedPeers = mutableSetOf<Peer>()
        for (currentItem in currentItems) {
            var updatedItem: ParticipantListItem? = null
            val peerChanges = changedMap[currentItem.participant.peer]
            if (peerChanges != null) {
                leftParticipants.remove(peerChanges.peer)

                // Self rows only swap in the new participant; a remote duplicate row is dropped,
                // because its non-duplicate partner decides the rebuild.
                if (currentItem is SelfParticipantListItem) {
                    updatedItem = currentItem.copy(participant = peerChanges)
                } else if (!currentItem.duplicate) {
                    // Example: B had a video row plus a duplicate presentation row and now drops
                    // presentation; the first row becomes one plain row and the duplicate
                    // vanishes. If B now has both, the row is dropped here and the pair is
                    // re-added after the loop.
                    updatedItem = if (peerChanges.left) {
                        null
                    } else if (peerChanges.presentation != null && peerChanges.video != null) {
                        updatedRelatedPeers += peerChanges.peer
                        null
                    } else if (peerChanges.presentation != null) {
                        RemoteParticipantListItem(peerChanges, duplicate = false, presentation = true)
                    } else {
                        RemoteParticipantListItem(peerChanges, duplicate = false, presentation = false)
                    }
                }
            } else {
                updatedItem = currentItem
            }

            if (updatedItem != null) {
                updatedItems.add(updatedItem)
            }
        }

        // Rebuilt pairs and newcomers are appended at the end, so the sort below restores order.
        val newItems = updatedItems.toMutableList()

        for (participant in updatedRelatedPeers) {
            val peerChanges = changedMap[participant]
            if (peerChanges != null) {
                newItems.add(RemoteParticipantListItem(peerChanges, duplicate = false, presentation = false))
                newItems.add(RemoteParticipantListItem(peerChanges, duplicate = true, presentation = true))
            }
        }

        // Newcomers are built as in mapParticipants; left participants never entered this map, so
        // no left check is needed.
        for (participant in leftParticipants.values) {
            if (participant.self) {
                if (hasPresentation && hasVideo) {
                    newItems.add(SelfParticipantListItem(participant, duplicate = false, hasPresentation = false, hasVideo = true, muted))
                    newItems.add(SelfParticipantListItem(participant, duplicate = true, hasPresentation = true, hasVideo = false, muted))
                    continue
                }

                newItems.add(SelfParticipantListItem(participant, duplicate = false, hasPresentation = hasPresentation, hasVideo = hasVideo, muted))
                continue
            }

            if (participant.presentation != null && participant.video != null) {
                newItems.add(RemoteParticipantListItem(participant, duplicate = false, presentation = false))
                newItems.add(RemoteParticipantListItem(participant, duplicate = true, presentation = true))
                continue
            }

            newItems.add(RemoteParticipantListItem(participant, duplicate = false, presentation = participant.presentation != null))
        }

        newItems.sortWith(comparator)

        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("update participants (previous items is ${currentItems.size}, changed items is ${changedParticipants.size}, new items count is ${newItems.size})")
        }

        return UpdateResult(newItems, leftParticipants.values, changedMap)
    }

    /**
     * Returns null when no self row exists or when the self rows already match the manager's
     * state, so callers can skip a refresh.
     */
    fun updateSelf(currentItems: List<ParticipantListItem>): UpdateSelfResult? {
        val remoteItems = mutableListOf<ParticipantListItem>()
        val selfItems = mutableListOf<SelfParticipantListItem>()
        var currentSelf: GroupCallParticipant? = null

        // Remote rows are kept as they are; currentSelf ends as the participant of the last self
        // row.
        for (item in currentItems) {
            when (item) {
                is RemoteParticipantListItem -> remoteItems.add(item)
                is SelfParticipantListItem -> {
                    selfItems.add(item)
                    currentSelf = item.participant
                }
            }
        }

        // A missing self row throws in debug builds and returns null otherwise.
        if (currentSelf == null) {
            if (BuildVars.DEBUG_VERSION) {
                throw RuntimeException("Inconsistent state! SelfParticipantListItem is not presented in current items!")
            }
            return null
        }

        val newParticipant = currentSelf.copy(
            muted = muted,
            canSelfUnmute = muted
        )

        // Unchanged means one self row whose three flags all match; with camera and presentation
        // both on, it means two rows whose first muted flag matches.
        if (!hasPresentation || !hasVideo) {
            if (selfItems.size == 1 &&
                selfItems[0].hasPresentation == hasPresentation &&
                selfItems[0].hasVideo == hasVideo &&
                selfItems[0].muted == muted) {
                return null
            }

            remoteItems.add(
                SelfParticipantListItem(
                    participant = newParticipant,
                    duplicate = false,
                    hasPresentation = hasPresentation,
                    hasVideo = hasVideo,
                    muted = muted
                )
            )
        } else {
            if (selfItems.size == 2 && selfItems[0].muted == muted) {
                return null
            }

            remoteItems.add(SelfParticipantListItem(newParticipant, duplicate = false, hasPresentation = false, hasVideo = true, muted = muted))
            remoteItems.add(SelfParticipantListItem(newParticipant, duplicate = true, hasPresentation = true, hasVideo = false, muted = muted))
        }

        remoteItems.sortWith(comparator)

        // changedItems carries only the self peer, as no remote row changed.
        return UpdateSelfResult(remoteItems, mapOf(newParticipant.peer to newParticipant))
    }
}
