/*
 * Carries an HTTP status code as an Error, so it is unchecked and escapes catch blocks for
 * Exception; toString reports the code.
 */
package ae.lanlerex.sport.data.api;

import org.jetbrains.annotations.NotNull;

public final class HttpError extends Error {
           
           private final int code;
           
           public HttpError(int code) {
                     super();
                     this.code = code;
           }
           
           @Override
           @NotNull
           public String toString() {
                     return "HttpError code: " + this.code;
           }
}
