package com.mimezo.autodownload;

/**
 * The rows of the storage settings list (StorageUsageAdapter); each row is its own view type.
 * The constants stand in the ordinal order that SwitchMapCacheType and SwitchMapCacheTypeAlt
 * encode.
 */
public enum StorageItem {
    DatabaseInfo,
    KeepMediaInfo,
    DeviceStorageUsage,
    KeepMediaHeader,
    DeviceStorageHeader,
    DatabaseHeader,
    KeepMediaChooser,
    KeepMediaDivider,
    DeviceStorageDivider,
    ClearWebViewDetail,
    ClearDatabaseDetail
}
