/*
 * Routes Room database work either into a blocking call or into a suspending transaction.
 * performTransaction refuses to run when transactionContextHolder holds a value while the database
 * reports no transaction, then runs a TransactionBlock through Blocking.run.
 * performSuspendingTransaction joins the current transaction when suspending is allowed, and
 * otherwise switches to the database's coroutine scope context from getScopeFlow.
 */
@file:JvmName("DbTransactions")

package com.mimezo.support

import com.mimezo.callbacks2.Extractor
import com.mimezo.datastore.RoomDatabase
import com.mimezo.datastore.TransactionElement
import com.mimezo.homecountry.Blocking
import com.mimezo.tasks.SuspendingBlock
import com.mimezo.transaction.InnerTransactionBlock
import com.mimezo.transaction.TransactionBlock
import com.mimezo.transaction.TransactionScopeBlock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

suspend fun RoomDatabase.getScopeFlow(): CoroutineContext {
    // A transaction element found in the caller's context cannot be cast to the expected type
    if (isOpen && currentCoroutineContext()[TransactionElement.Key] != null) {
        throw ClassCastException()
    }
    return coroutineScope.coroutineContext
}

fun performTransaction(
    db: RoomDatabase,
    inTransaction: Boolean,
    readOnly: Boolean,
    block: Extractor,
): Any? {
    db.checkOpen()
    if (db.isOpen && !db.inTransaction && db.transactionContextHolder.get() != null) {
        throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
    }
    val transactionBlock = TransactionBlock<Any?>(
        db = db,
        causeException = null,
        block = block,
        inTransaction = inTransaction,
        readOnly = readOnly
    )
    return Blocking.run(transactionBlock)
}

suspend fun performSuspendingTransaction(
    db: RoomDatabase,
    inTransaction: Boolean,
    block: SuspendingBlock,
): Any? {
    // All three conditions must hold to nest; an open database already in a transaction but
    // without suspending allowed still takes the scope path.
    return if (db.isOpen && db.isSuspendingAllowed() && db.inTransaction) {
        val innerBlock = InnerTransactionBlock<Any?>(
            db = db,
            causeException = null,
            block = block,
            inTransaction = inTransaction,
        )
        db.runInSuspendingTransaction(inTransaction, innerBlock)
    } else {
        // getScopeFlow throws if the caller's context already carries a TransactionElement, so
        // this path cannot start inside one.
        val context = db.getScopeFlow()
        val scopeBlock = TransactionScopeBlock<Any?>(
            db = db,
            causeException = null,
            block = block,
            isCoroutineScope = inTransaction
        )
        withContext(context, scopeBlock)
    }
}
