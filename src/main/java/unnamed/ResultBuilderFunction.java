/*
 * Takes a DetailsUpdate and returns a rebuilt copy of the held ReportRecord in which the section
 * details carry that update. Every other detail part is carried over. The work goes through
 * toBuilder on both the record and its section.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class ResultBuilderFunction implements Function {
   public final ReportRecord record;

   public ResultBuilderFunction(ReportRecord record) {
      this.record = record;
   }

   @Override
   public final Object apply(Object input) {
      DetailsUpdate update = (DetailsUpdate) input;
      ReportRecord record = this.record;
      ReportRecordBuilder recordBuilder = record.toBuilder();
      ReportSection section = record.section;
      ReportSectionBuilder sectionBuilder = section.toBuilder();
      SectionDetails details = section.details;
      List binaries = details.binaries;
      // A null binaries list is reported through Errors.raise, with a message naming the missing
      // property. Null is returned if raise comes back.
      if (binaries == null) {
         StringBuilder builder = new StringBuilder();
         if (binaries == null) {
            builder.append(" binaries");
         }
         Errors.raise(Strings.concat("Missing required properties:", builder));
         return null;
      }
      // Copy the details, replacing only the fourth part with the given value.
      sectionBuilder.details = new SectionDetails(details.entries, details.header, details.info, update, details.context, binaries);
      // The rebuilt section is set on the record builder before the record is built, so the result
      // contains the new details.
      recordBuilder.section = sectionBuilder.build();
      return recordBuilder.build();
   }
}
