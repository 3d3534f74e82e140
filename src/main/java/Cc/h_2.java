package Cc;

/**
 * Read-only view of state that exposes the current SourceLine, an index and a d_2 handler.
 */
public interface h_2 {
   int f();

   boolean g();

   int getIndex();

   int h();

   org.commonmark.parser.SourceLine i();

   int j();

   d_2 k();
}
