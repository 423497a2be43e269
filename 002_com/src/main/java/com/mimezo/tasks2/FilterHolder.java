package com.mimezo.tasks2;

/** One folder of the account's folder list (MessagesController.dialogFilters). */
public final class FilterHolder {
    public final DialogFilter filter;

    public FilterHolder(DialogFilter filter) {
        this.filter = filter;
    }
}
