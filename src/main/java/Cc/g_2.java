package Cc;

/**
 * Pairs a d_2 handler with its commonmark SourceLines.
 */
public interface g_2 {
   d_2 a();

   org.commonmark.parser.SourceLines b();
}
