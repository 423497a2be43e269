package ae.lanlerex.sport.data.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.Nullable;

 /**
  * SimpleDateFormat is not thread-safe, so an instance must not be shared across threads. The
  * default locale and zone are captured at construction, and later device changes are not seen.
  */
 public final class ApiDateConverter {
           private final SimpleDateFormat utc;
           
           private final SimpleDateFormat localDateShort;
           
           private final SimpleDateFormat localTime;
           
           public ApiDateConverter() {
                     super();
                     // yyyy - year; MM - month; dd - day; HH - hour (24), mm - minute.
                     String dateTimeFormatPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
                     // Locale.US keeps parsing independent of the device language. The Z is quoted
                     // as a literal, so the zone comes only from setTimeZone.
                     utc = new SimpleDateFormat(dateTimeFormatPattern, Locale.US);
                     // Set time zone to UTC.
                     utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                     localDateShort = new SimpleDateFormat("dd MMM", Locale.getDefault());
                     // The default zone is read once here. Output follows the zone that was
                     // current when this object was built.
                     localDateShort.setTimeZone(TimeZone.getDefault());
                     localTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
                     localTime.setTimeZone(TimeZone.getDefault());
           }
           
           /**
            * Parses API date time (UTC) into a Date.
            * A ParseException is rethrown without being declared.
            */
           @Nullable
           public final Date toLocalDate(@Nullable String apiDateTime) {
                     // A ParseException escapes from here even though the method declares no
                     // checked exceptions. A catch for RuntimeException alone will miss it.
                     try {
                               if (apiDateTime == null) return null;
                               Date utcDate = this.utc.parse(apiDateTime);
                               if (utcDate == null) return null;
                               // Date holds an instant with no zone. The local zone matters only
                               // when the value is formatted.
                               return utcDate;
                     } catch (Throwable thrown) {
                               throw sneakyThrow(thrown);
                     }
           }
           
           /**
            * Converts API date time to literal representation in user's local time zone.
            * Date short form. Example: 21 Jul.
            */
           @Nullable
           public final String toLocalDateShort(@Nullable String apiDateTime) throws ParseException {
                     if (apiDateTime == null) return null;
                     Date utcDate = this.utc.parse(apiDateTime);
                     if (utcDate == null) return null;
                     // Renders the instant in the default zone and locale captured by the
                     // constructor.
                     return this.localDateShort.format(utcDate);
           }
           
           /**
            * Converts API date time to literal representation in user's local time zone.
            * Time 24h. Example: 21:45
            * @throws ParseException if the API date time cannot be parsed
            */
           @Nullable
           public final String toLocalTime(@Nullable String apiDateTime) throws ParseException {
                     if (apiDateTime == null) return null;
                     Date utcDate = this.utc.parse(apiDateTime);
                     if (utcDate == null) return null;
                     return this.localTime.format(utcDate);
           }

           // Rethrows a checked exception without declaring it.
           @SuppressWarnings("unchecked")
           private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                     // Because of erasure the cast does nothing, so the original throwable is
                     // thrown unchanged. The return type lets callers write throw
                     // sneakyThrow(...).
                     throw (T) thrown;
           }
}
