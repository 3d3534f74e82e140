package Cc;

/**
 * Single-method interface that produces an f_2 from an h_2 state and a g_2 match.
 */
public interface e_2 {
   f_2 a(h_2 state, g_2 matched);
}
