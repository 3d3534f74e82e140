/*
 * Default base for d_2 handlers: every boolean query answers false and the parser callbacks do
 * nothing, except c, which records each source span on the Block that i returns.
 */
package Cc;

import org.commonmark.node.SourceSpan;

public abstract class a_2 implements d_2 {
   @Override
   public boolean a() {
      return false;
   }

   @Override
   public void c(SourceSpan item) {
      this.i().addSourceSpan(item);
   }

   @Override
   public void d() {
   }

   @Override
   public void e(org.commonmark.parser.InlineParser reader) {
   }

   @Override
   public boolean f(org.commonmark.node.Block node) {
      return false;
   }

   @Override
   public void g(org.commonmark.parser.SourceLine line) {
   }

   @Override
   public boolean h() {
      return false;
   }
}
