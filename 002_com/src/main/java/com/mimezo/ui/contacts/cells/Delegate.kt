package com.mimezo.ui.contacts.cells

/**
 * It declares no members, so any class can implement it.
 */
interface Delegate
