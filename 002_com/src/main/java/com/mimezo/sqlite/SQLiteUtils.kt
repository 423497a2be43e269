/*
 * Deletes an SQLite database file together with its "-wal" and "-shm" companions, converts a plain
 * database into an encrypted one in place, and tells from a file's first bytes whether it is
 * missing, plain, encrypted or unreadable. The conversion reads the plain file's user_version,
 * creates an empty keyed temporary database and attaches it. It then exports the data into it,
 * closes and deletes the original, moves the temporary file to the original path, and reopens it
 * with the key to write user_version back. openDatabase always refers to the handle that is
 * currently open, so the failure path can close it.
 */
package com.mimezo.sqlite

import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import java.io.File

/**
 * Failures and missing files are only logged and never thrown, so a caller carries on whatever the
 * outcome.
 */
private fun deleteFile(file: File) {
    try {
        if (file.exists()) {
            val isDeleted = file.delete()
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.d("Database file ${file.absolutePath} was deleted = $isDeleted")
            }
        } else {
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.d("Database file ${file.absolutePath} not exists to delete, skipping...")
            }
        }
    } catch (e: Throwable) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.default.critical("Unable to delete database file.", e)
        }
    }
}

/**
 * For "/data/app.db" this also removes "/data/app.db-wal" and "/data/app.db-shm"; each file is
 * handled on its own, so a missing companion file does not stop the rest.
 */
fun deleteDatabase(file: File) {
    deleteFile(file)
    deleteFile(File(file.absolutePath + "-wal"))
    deleteFile(File(file.absolutePath + "-shm"))
}

fun convertUnencryptedToEncrypted(fileName: String, hexKey: String) {
    // Set back to null right after each close, so the catch block never closes a handle twice.
    var openDatabase: SQLiteDatabase? = null
    try {
        val file = File(fileName)
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Converting unencrypted database to encrypted...")
        }
        val unencryptedDatabase = SQLiteDatabase(fileName)
        openDatabase = unencryptedDatabase
        // Read before the export and written back to the encrypted copy at the end; it falls back
        // to 0 when the query yields nothing.
        val userVersion = unencryptedDatabase.executeInt("PRAGMA user_version") ?: 0
        val tempFile = File.createTempFile("encrypted", ".db")
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Creating temporary database at ${tempFile.path}")
        }
        // Opening with the key and closing at once leaves the keyed empty file that ATTACH then
        // opens.
        SQLiteDatabase(tempFile.path, hexKey).close()
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Temporary database is successfully created! Opening unencrypted database..")
        }
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Unencrypted database opened successfully! Attaching encrypted database to unencrypted one...")
        }
        unencryptedDatabase.executeFast("ATTACH DATABASE '%s' AS encrypted KEY \"x'%s'\"".format(
            tempFile.path, hexKey)
        ).stepThis().dispose()
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Encrypted database is successfully attached! Exporting unencrypted database to encrypted database...")
        }
        // sqlcipher_export copies the schema and data of the main database into the attached
        // database named 'encrypted'.
        unencryptedDatabase.executeFast("SELECT sqlcipher_export('encrypted')").stepThis().dispose()
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Unencrypted database is successfully exported to encrypted database! Detaching encrypted database...")
        }
        unencryptedDatabase.executeFast("DETACH DATABASE encrypted;").stepThis().dispose()
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Encrypted database is successfully detached! Closing unencrypted database...")
        }
        // The plain database must be closed before its files are deleted below.
        unencryptedDatabase.close()
        openDatabase = null
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Unencrypted database is closed successfully! Deleting unencrypted database...")
        }
        deleteDatabase(file)
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Unencrypted database is deleted successfully! Moving encrypted database...")
        }
        // renameTo can fail, for example when the temporary directory is on another file system,
        // so the content is copied instead; the delete that follows then clears the leftover, or
        // just logs a skip when the rename succeeded.
        if (!tempFile.renameTo(file)) {
            tempFile.copyTo(file, overwrite = true)
        }
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("Encrypted database is moved successfully! Updating user_version to $userVersion...")
        }
        deleteDatabase(tempFile)
        val encryptedDatabase = SQLiteDatabase(fileName, hexKey)
        openDatabase = encryptedDatabase
        encryptedDatabase.executeFast("PRAGMA user_version = $userVersion").stepThis().dispose()
        encryptedDatabase.close()
        openDatabase = null
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("User version is updated successfully! Database converted successfully!")
        }
    } catch (e: Throwable) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.default.critical("Unable convert unencrypted database to encrypted!", e)
        }
        // Should we delete this database here?
        runCatching { openDatabase?.close() }
        // On any failure the handle that is open is closed with its errors ignored, and the
        // database at fileName is deleted along with its companion files.
        deleteDatabase(File(fileName))
    }
}

/**
 * Returns Malformed when the first read yields fewer than 15 bytes or any error occurs,
 * Unencrypted when all 15 bytes match the plain-text header, and Encrypted when any of them
 * differs.
 */
fun getDatabaseState(fileName: String): DatabaseState {
    val file = File(fileName)
    if (!file.exists()) {
        return DatabaseState.NotExists
    }
    val header = ByteArray(15)
    return try {
        file.inputStream().use { stream ->
            var count = 0
            if (stream.read(header) == header.size) {
                // An unencrypted SQLite file starts with this plain-text header
                for (i in "SQLite format 3".indices) {
                    if ("SQLite format 3"[i].toByte() != header[i]) {
                        // count holds the number of mismatching bytes, so a file that starts with
                        // ciphertext gives a count above 0, which means Encrypted.
                        ++count
                    }
                }
            } else {
                // Because use is inline, this return leaves getDatabaseState directly, and use
                // still closes the stream.
                return DatabaseState.Malformed
            }
            if (count == 0) {
                DatabaseState.Unencrypted
            } else {
                DatabaseState.Encrypted
            }
        }
    } catch (e: Throwable) {
        DatabaseState.Malformed
    }
}
