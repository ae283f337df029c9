/*
 * Turns zone identifiers into ZoneValue objects. parseZone parses a string with ZoneId.of, reports
 * a DateTimeException as InvalidZoneIdException and rethrows other exceptions unchanged, then
 * hands the id to toTimeZone. toTimeZone chooses a fixed-offset value for offsets and fixed-rule
 * regions, and a plain ZoneValue otherwise.
 */
package app.time

import app.errors.InvalidZoneIdException
import app.serialization.KSerializer
import app.serializers.ZoneSerializer
import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

object TimeZones {
   @JvmStatic
   fun parseZone(zoneId: String): ZoneValue {
      return try {
         toTimeZone(ZoneId.of(zoneId))
      } catch (e: Exception) {
         if (e is DateTimeException) {
            throw InvalidZoneIdException(e, 4)
         } else {
            throw e
         }
      }
   }

   @JvmStatic
   fun toTimeZone(id: ZoneId): ZoneValue {
      return when {
         id is ZoneOffset -> FixedZoneValue(ZoneOffsetHolder(id))
         // A region id whose rules never change is stored as its normalized offset, with the
         // original id kept alongside it.
         fixedOffset(id) -> FixedZoneValue(ZoneOffsetHolder(id.normalized() as ZoneOffset), id)
         else -> ZoneValue(id)
      }
   }

   fun serializer(): KSerializer<*> {
      return ZoneSerializer
   }

   // Reading the rules may fail for some zones; those are treated as not fixed.
   private fun fixedOffset(id: ZoneId): Boolean {
      return try {
         id.rules.isFixedOffset
      } catch (e: ArrayIndexOutOfBoundsException) {
         false
      }
   }
}
