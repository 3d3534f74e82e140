package app.theme;

import N.i_2;

import c0.Y0_2;

import s1.h_2;

/**
 * Holds one shared Y0_2 that is built when the class is initialised.
 */
public abstract class ColorDefaults {
   // only the first two arguments are given (4 and 12); the rest take their defaults
   public static final Y0_2 defaultColors = new Y0_2(i_2.d(h_2.i(4)), i_2.d(h_2.i(12)), null, null, null, 28, null);

   /**
    * The same instance is returned on every call.
    */
   public static final Y0_2 getDefaultColors() {
      return defaultColors;
   }
}
