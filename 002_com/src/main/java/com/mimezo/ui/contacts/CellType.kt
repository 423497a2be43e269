package com.mimezo.ui.contacts

/** The rows of the contacts list: the sort header, then one row a contact. */
enum class CellType { SortBy, Contact, Unknown }
