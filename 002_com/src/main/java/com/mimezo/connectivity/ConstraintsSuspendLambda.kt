package com.mimezo.connectivity

import com.mimezo.ko.h

// Emits the first state that differs from ConstraintsMet, or ConstraintsMet when every state equals it.
class ConstraintsSuspendLambda : suspend (h<NetworkConstraint>, Array<NetworkConstraint>) -> Unit {

    override suspend fun invoke(flow: h<NetworkConstraint>, constraints: Array<NetworkConstraint>) {
        // The array order sets priority: when several states differ from ConstraintsMet, only the
        // earliest is emitted. An empty array emits ConstraintsMet.
        flow.j(constraints.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet)
    }
}
