/*
 * Contract for a handler that owns a commonmark Block (i), yields a c_2 for a given h_2 state, and
 * takes spans, lines and an InlineParser.
 */
package Cc;

import org.commonmark.node.SourceSpan;

public interface d_2 {
   c_2 b(h_2 state);

   void c(SourceSpan item);

   void d();

   boolean a();

   org.commonmark.node.Block i();

   void e(org.commonmark.parser.InlineParser reader);

   boolean f(org.commonmark.node.Block node);

   void g(org.commonmark.parser.SourceLine line);

   boolean h();
}
