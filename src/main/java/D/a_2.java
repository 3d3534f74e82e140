/*
 * Converts between k0_2 clipboard entries that wrap a ClipData and d1.d_2 text: a checks for a
 * text MIME type, b reads the first item's text, and c builds plain-text ClipData.
 */
package D;

import T0.k0_2;

import android.content.ClipData;

public final class a_2 {
   public static final a_2 a = new a_2();

   public static final boolean a(k0_2 entry) {
      return entry == null ? false : entry.a().getDescription().hasMimeType("text/*");
   }

   public static final d1.d_2 b(k0_2 entry) {
      // b needs a non-null entry whose ClipData has at least one item.
      ClipData.Item item = entry.a().getItemAt(0);
      if (item != null) {
         CharSequence text = item.getText();
         if (text != null) {
            return b_2.a(text);
         }
      }
      return null;
   }

   public static final k0_2 c(d1.d_2 text) {
      return text == null ? null : new k0_2(ClipData.newPlainText("plain text", b_2.b(text)));
   }
}
