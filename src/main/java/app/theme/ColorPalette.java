/*
 * Holds a fixed set of long values, all but three produced by x0_2.d on a single long literal,
 * plus the selector object from ThemeColorSelector. Every initializer runs once, in declaration
 * order, during the single class initialization, so callers need no setup call and no value is
 * ever recomputed. Callers read a value either from its public static final field or from the
 * matching static getter, which only returns the stored field. Many fields receive the same
 * literal, and some runs of literals repeat verbatim further down, so fields that look alike are
 * still separate and must each be edited on their own.
 */
package app.theme;

import A0.x0_2;

import G8.l_2;

/**
 * Abstract, so it cannot be created with new; every member is static, so callers reach them
 * through the class name without an instance.
 */
public abstract class ColorPalette {
   /**
    * Typed as l_2 rather than ThemeColorSelector, so callers see only l_2's members. Reading this
    * field during initialization forces ThemeColorSelector to initialize first, which creates its
    * INSTANCE. If any initializer in this class throws, the JVM marks the class as failed, and
    * every later use raises NoClassDefFoundError.
    */
   public static final l_2 themeSelector = ThemeColorSelector.INSTANCE;
   // red, green and blue given; the alpha argument is left at its default
   public static final long accentAlpha = x0_2.f(245, 50, 89, 0, 8, null);
   /**
    * Built by x0_2.b from the int 0, a different call and argument type from the d calls below, so
    * its value need not follow their pattern. It has no getter and is read directly.
    */
   public static final long transparent = x0_2.b(0);
   /**
    * Each literal below needs the L suffix because it exceeds Integer.MAX_VALUE (2147483647);
    * without the suffix it would not compile as an int. Every argument passed to x0_2.d in this
    * class lies between 4278190080 and 4294967295 inclusive, and 4294967295 is 2^32 − 1.
    */
   public static final long paletteColor4 = x0_2.d(4280453922L);
   public static final long paletteColor5 = x0_2.d(4294950656L);
   /**
    * paletteColor6 through paletteColor14 have no getter below, so code reads them from the fields
    * directly.
    */
   public static final long paletteColor6 = x0_2.d(4278249078L);
   public static final long paletteColor7 = x0_2.d(4283215696L);
   public static final long paletteColor8 = x0_2.d(4291356361L);
   /**
    * 4294967295 is passed to many fields, among them paletteColor16, 115, 120, 125, 148, 220, 226
    * and 319_1c_1. Each one is an independent field, so changing this literal changes only
    * paletteColor9.
    */
   public static final long paletteColor9 = x0_2.d(4294967295L);
   public static final long paletteColor10 = x0_2.d(4281236786L);
   public static final long paletteColor11 = x0_2.d(4286695300L);
   public static final long paletteColor12 = x0_2.d(4279983648L);
   /**
    * 4278190080, the smallest argument here, is reused by paletteColor141, 178, 210, 218, 324 and
    * many later partner fields such as 268_1 and 305_1.
    */
   public static final long paletteColor13 = x0_2.d(4278190080L);
   public static final long paletteColor14 = x0_2.d(4289058471L);
   public static final long paletteColor15 = x0_2.d(4278217322L);
   public static final long paletteColor16 = x0_2.d(4294967295L);
   /**
    * paletteColor112 and paletteColor235 share 4288475632. In the same way, 117/239, 122/243 and
    * 129/251 share their arguments.
    */
   public static final long paletteColor112 = x0_2.d(4288475632L);
   public static final long paletteColor113 = x0_2.d(4278198304L);
   public static final long paletteColor114 = x0_2.d(4283065187L);
   public static final long paletteColor115 = x0_2.d(4294967295L);
   public static final long paletteColor117 = x0_2.d(4291619047L);
   public static final long paletteColor118 = x0_2.d(4278525727L);
   public static final long paletteColor119 = x0_2.d(4283129980L);
   public static final long paletteColor120 = x0_2.d(4294967295L);
   public static final long paletteColor122 = x0_2.d(4292076799L);
   public static final long paletteColor123 = x0_2.d(4278459445L);
   public static final long paletteColor124 = x0_2.d(4290386458L);
   public static final long paletteColor125 = x0_2.d(4294967295L);
   public static final long paletteColor129 = x0_2.d(4294957782L);
   public static final long paletteColor130 = x0_2.d(4282449922L);
   /**
    * The 4294245370 / 4279639325 pair formed here with paletteColor132 recurs at 135/136, 169/171,
    * 172/173 and 205/207. 4294245370 also appears alone at 147, 183, 209 and 225, and 4279639325
    * appears inside the six-value runs at 249, 301 and 332.
    */
   public static final long paletteColor131 = x0_2.d(4294245370L);
   public static final long paletteColor132 = x0_2.d(4279639325L);
   public static final long paletteColor135 = x0_2.d(4294245370L);
   public static final long paletteColor136 = x0_2.d(4279639325L);
   /**
    * paletteColor137 has the same argument as 174, and 141 through 145 match 178 through 182 one
    * for one. However, 138–140 differ from 175–177, so these two blocks are not full copies of
    * each other.
    */
   public static final long paletteColor137 = x0_2.d(4292535780L);
   public static final long paletteColor138 = x0_2.d(4282337608L);
   public static final long paletteColor139 = x0_2.d(4285495673L);
   public static final long paletteColor140 = x0_2.d(4290693576L);
   public static final long paletteColor141 = x0_2.d(4278190080L);
   public static final long paletteColor142 = x0_2.d(4281020977L);
   public static final long paletteColor143 = x0_2.d(4293718769L);
   public static final long paletteColor144 = x0_2.d(4286633428L);
   public static final long paletteColor145 = x0_2.d(4292205530L);
   /**
    * paletteColor147 through 152 use the same six arguments as 183 through 188 and 225 through
    * 230, in the same order.
    */
   public static final long paletteColor147 = x0_2.d(4294245370L);
   public static final long paletteColor148 = x0_2.d(4294967295L);
   /**
    * The four arguments from here to paletteColor152 decrease in steps of 394758, 394757 and
    * 394502: 4293916148 → 4293521390 → 4293126633 → 4292732131.
    */
   public static final long paletteColor149 = x0_2.d(4293916148L);
   public static final long paletteColor150 = x0_2.d(4293521390L);
   public static final long paletteColor151 = x0_2.d(4293126633L);
   public static final long paletteColor152 = x0_2.d(4292732131L);
   /**
    * From paletteColor153 to 168, every even-numbered field takes 4294967295, and each
    * odd-numbered field takes some other argument. 189 to 204 alternate the same way. Across the
    * two runs, 153/191, 157/195, 161/199 and 165/203 share arguments, while 155/193, 159/197 and
    * 163/201 differ.
    */
   public static final long paletteColor153 = x0_2.d(4278209355L);
   public static final long paletteColor154 = x0_2.d(4294967295L);
   public static final long paletteColor155 = x0_2.d(4280516993L);
   public static final long paletteColor156 = x0_2.d(4294967295L);
   public static final long paletteColor157 = x0_2.d(4281222983L);
   public static final long paletteColor158 = x0_2.d(4294967295L);
   public static final long paletteColor159 = x0_2.d(4284447097L);
   public static final long paletteColor160 = x0_2.d(4294967295L);
   public static final long paletteColor161 = x0_2.d(4281287775L);
   public static final long paletteColor162 = x0_2.d(4294967295L);
   public static final long paletteColor163 = x0_2.d(4284577427L);
   public static final long paletteColor164 = x0_2.d(4294967295L);
   public static final long paletteColor165 = x0_2.d(4287365129L);
   public static final long paletteColor166 = x0_2.d(4294967295L);
   public static final long paletteColor167 = x0_2.d(4292490286L);
   public static final long paletteColor168 = x0_2.d(4294967295L);
   public static final long paletteColor169 = x0_2.d(4294245370L);
   public static final long paletteColor171 = x0_2.d(4279639325L);
   public static final long paletteColor172 = x0_2.d(4294245370L);
   public static final long paletteColor173 = x0_2.d(4279639325L);
   public static final long paletteColor174 = x0_2.d(4292535780L);
   /**
    * paletteColor175 to 177 increase by 1842205 and then 1842203 (4282074436 → 4283916641 →
    * 4285758844). 175 is also reused by paletteColor215 and 217.
    */
   public static final long paletteColor175 = x0_2.d(4282074436L);
   public static final long paletteColor176 = x0_2.d(4283916641L);
   public static final long paletteColor177 = x0_2.d(4285758844L);
   public static final long paletteColor178 = x0_2.d(4278190080L);
   public static final long paletteColor179 = x0_2.d(4281020977L);
   public static final long paletteColor180 = x0_2.d(4293718769L);
   public static final long paletteColor181 = x0_2.d(4286633428L);
   public static final long paletteColor182 = x0_2.d(4292205530L);
   public static final long paletteColor183 = x0_2.d(4294245370L);
   public static final long paletteColor184 = x0_2.d(4294967295L);
   public static final long paletteColor185 = x0_2.d(4293916148L);
   public static final long paletteColor186 = x0_2.d(4293521390L);
   public static final long paletteColor187 = x0_2.d(4293126633L);
   public static final long paletteColor188 = x0_2.d(4292732131L);
   /**
    * This starts the second alternating run, where every even-numbered field up to paletteColor204
    * takes 4294967295.
    */
   public static final long paletteColor189 = x0_2.d(4278200103L);
   public static final long paletteColor190 = x0_2.d(4294967295L);
   public static final long paletteColor191 = x0_2.d(4278209355L);
   public static final long paletteColor192 = x0_2.d(4294967295L);
   public static final long paletteColor193 = x0_2.d(4278986278L);
   public static final long paletteColor194 = x0_2.d(4294967295L);
   public static final long paletteColor195 = x0_2.d(4281222983L);
   public static final long paletteColor196 = x0_2.d(4294967295L);
   public static final long paletteColor197 = x0_2.d(4278985532L);
   public static final long paletteColor198 = x0_2.d(4294967295L);
   public static final long paletteColor199 = x0_2.d(4281287775L);
   public static final long paletteColor200 = x0_2.d(4294967295L);
   public static final long paletteColor201 = x0_2.d(4283301890L);
   public static final long paletteColor202 = x0_2.d(4294967295L);
   public static final long paletteColor203 = x0_2.d(4287365129L);
   public static final long paletteColor204 = x0_2.d(4294967295L);
   public static final long paletteColor205 = x0_2.d(4294245370L);
   public static final long paletteColor207 = x0_2.d(4279639325L);
   public static final long paletteColor209 = x0_2.d(4294245370L);
   public static final long paletteColor210 = x0_2.d(4278190080L);
   public static final long paletteColor211 = x0_2.d(4292535780L);
   /**
    * paletteColor215 and paletteColor217 both repeat 4282074436, the argument of paletteColor175.
    */
   public static final long paletteColor214 = x0_2.d(4280034853L);
   public static final long paletteColor215 = x0_2.d(4282074436L);
   public static final long paletteColor217 = x0_2.d(4282074436L);
   public static final long paletteColor218 = x0_2.d(4278190080L);
   public static final long paletteColor219 = x0_2.d(4281020977L);
   public static final long paletteColor220 = x0_2.d(4294967295L);
   public static final long paletteColor221 = x0_2.d(4289133562L);
   public static final long paletteColor224 = x0_2.d(4292205530L);
   public static final long paletteColor225 = x0_2.d(4294245370L);
   public static final long paletteColor226 = x0_2.d(4294967295L);
   public static final long paletteColor227 = x0_2.d(4293916148L);
   public static final long paletteColor228 = x0_2.d(4293521390L);
   public static final long paletteColor229 = x0_2.d(4293126633L);
   public static final long paletteColor230 = x0_2.d(4292732131L);
   public static final long paletteColor232 = x0_2.d(4286633428L);
   public static final long paletteColor233 = x0_2.d(4278204215L);
   public static final long paletteColor234 = x0_2.d(4278210383L);
   public static final long paletteColor235 = x0_2.d(4288475632L);
   public static final long paletteColor236 = x0_2.d(4289776843L);
   public static final long paletteColor237 = x0_2.d(4279973172L);
   public static final long paletteColor238 = x0_2.d(4281486155L);
   public static final long paletteColor239 = x0_2.d(4291619047L);
   public static final long paletteColor240 = x0_2.d(4289972456L);
   public static final long paletteColor241 = x0_2.d(4280037707L);
   public static final long paletteColor242 = x0_2.d(4281550947L);
   public static final long paletteColor243 = x0_2.d(4292076799L);
   public static final long paletteColor244 = x0_2.d(4294948011L);
   public static final long paletteColor245 = x0_2.d(4285071365L);
   public static final long paletteColor250 = x0_2.d(4287823882L);
   public static final long paletteColor251 = x0_2.d(4294957782L);
   /**
    * paletteColor252/253 and 254/255 form the same pair twice: 4279112980 followed by 4292732131.
    */
   public static final long paletteColor252 = x0_2.d(4279112980L);
   public static final long paletteColor253 = x0_2.d(4292732131L);
   public static final long paletteColor254 = x0_2.d(4279112980L);
   public static final long paletteColor255 = x0_2.d(4292732131L);
   /**
    * paletteColor259 repeats 256's 4282337608, and paletteColor257 repeats 140's 4290693576. Only
    * 258 is new in this group.
    */
   public static final long paletteColor256 = x0_2.d(4282337608L);
   public static final long paletteColor257 = x0_2.d(4290693576L);
   public static final long paletteColor258 = x0_2.d(4287140754L);
   public static final long paletteColor259 = x0_2.d(4282337608L);
   /**
    * A _1 suffix does not tie a field to the unsuffixed one. paletteColor229_1 takes 4278190080,
    * while paletteColor229 takes 4293126633. Likewise, 237/237_1, 241/241_1, 243/243_1, 251/251_1,
    * 255/255_1 and 259/259_1 all hold different arguments.
    */
   public static final long paletteColor229_1 = x0_2.d(4278190080L);
   public static final long paletteColor231_1 = x0_2.d(4292732131L);
   public static final long paletteColor237_1 = x0_2.d(4281020977L);
   public static final long paletteColor241_1 = x0_2.d(4278217322L);
   public static final long paletteColor243_1 = x0_2.d(4279112980L);
   /**
    * This starts a run of six arguments: 4281612858, 4278783759, 4279639325, 4279902497,
    * 4280625963, 4281284150. The same six in the same order appear again at
    * paletteColor2973–303_1s and at 331_3c–333_1s, so a change meant for all three runs must be
    * made three times.
    */
   public static final long paletteColor246 = x0_2.d(4281612858L);
   public static final long paletteColor247 = x0_2.d(4278783759L);
   public static final long paletteColor249 = x0_2.d(4279639325L);
   public static final long paletteColor251_1 = x0_2.d(4279902497L);
   public static final long paletteColor255_1 = x0_2.d(4280625963L);
   public static final long paletteColor259_1 = x0_2.d(4281284150L);
   /**
    * From here to paletteColor2774, fields come in pairs whose second name extends the first. The
    * partners of 263, 268, 274 and 277_1 all take 4278190080, while the partners of 261, 264, 271
    * and 275_1 take other values.
    */
   public static final long paletteColor261 = x0_2.d(4286896600L);
   public static final long paletteColor262_1c = x0_2.d(4278196762L);
   public static final long paletteColor263 = x0_2.d(4282883741L);
   public static final long paletteColor2634 = x0_2.d(4278190080L);
   public static final long paletteColor264 = x0_2.d(4290105551L);
   public static final long paletteColor2674 = x0_2.d(4278196762L);
   public static final long paletteColor268 = x0_2.d(4286289557L);
   public static final long paletteColor268_1 = x0_2.d(4278190080L);
   public static final long paletteColor271 = x0_2.d(4290235629L);
   public static final long paletteColor2714 = x0_2.d(4278196015L);
   public static final long paletteColor274 = x0_2.d(4286419633L);
   public static final long paletteColor2744 = x0_2.d(4278190080L);
   public static final long paletteColor275_1 = x0_2.d(4294949553L);
   public static final long paletteColor2754 = x0_2.d(4281794561L);
   public static final long paletteColor277_1 = x0_2.d(4294923337L);
   public static final long paletteColor2774 = x0_2.d(4278190080L);
   /**
    * paletteColor280_1 and 280_1s repeat the 4279112980 / 4292732131 pair of paletteColor252/253,
    * and 318_1c_1s/318_1c_2 repeat it once more.
    */
   public static final long paletteColor280_1 = x0_2.d(4279112980L);
   public static final long paletteColor280_1s = x0_2.d(4292732131L);
   public static final long paletteColor283 = x0_2.d(4279112980L);
   public static final long paletteColor283_1 = x0_2.d(4294376699L);
   public static final long paletteColor283_2 = x0_2.d(4282337608L);
   public static final long paletteColor288 = x0_2.d(4290956748L);
   public static final long paletteColor288_1 = x0_2.d(4288390564L);
   public static final long paletteColor291_1 = x0_2.d(4286285189L);
   public static final long paletteColor291_2 = x0_2.d(4278190080L);
   public static final long paletteColor292 = x0_2.d(4292732131L);
   public static final long paletteColor294 = x0_2.d(4280625963L);
   public static final long paletteColor294_1 = x0_2.d(4278210897L);
   public static final long paletteColor297_1 = x0_2.d(4279112980L);
   /**
    * This is the second copy of the six-argument run that began at paletteColor246.
    */
   public static final long paletteColor2973 = x0_2.d(4281612858L);
   public static final long paletteColor299 = x0_2.d(4278783759L);
   public static final long paletteColor301 = x0_2.d(4279639325L);
   public static final long paletteColor303 = x0_2.d(4279902497L);
   public static final long paletteColor303_1 = x0_2.d(4280625963L);
   public static final long paletteColor303_1s = x0_2.d(4281284150L);
   /**
    * From here to paletteColor318_1c_1, each base field is followed by a partner taking
    * 4278190080. Several bases reuse values from the 261–2774 block: 305 equals 3072, 306 equals
    * 261, 3102 equals 264, 312_1c equals 271, and 318_1c equals 275_1.
    */
   public static final long paletteColor305 = x0_2.d(4293591038L);
   public static final long paletteColor305_1 = x0_2.d(4278190080L);
   public static final long paletteColor306 = x0_2.d(4286896600L);
   public static final long paletteColor306_1 = x0_2.d(4278190080L);
   public static final long paletteColor3072 = x0_2.d(4293591038L);
   public static final long paletteColor3072_1 = x0_2.d(4278190080L);
   public static final long paletteColor3102 = x0_2.d(4290105551L);
   public static final long paletteColor3102_1 = x0_2.d(4278190080L);
   public static final long paletteColor311_1c = x0_2.d(4294638335L);
   public static final long paletteColor311_1c_1 = x0_2.d(4278190080L);
   public static final long paletteColor312_1c = x0_2.d(4290235629L);
   public static final long paletteColor312_1c_1 = x0_2.d(4278190080L);
   public static final long paletteColor313_1c = x0_2.d(4294965753L);
   public static final long paletteColor317_1c = x0_2.d(4278190080L);
   public static final long paletteColor318_1c = x0_2.d(4294949553L);
   public static final long paletteColor318_1c_1 = x0_2.d(4278190080L);
   public static final long paletteColor318_1c_1s = x0_2.d(4279112980L);
   public static final long paletteColor318_1c_2 = x0_2.d(4292732131L);
   /**
    * paletteColor319_1c and 319_1c_2 match 283 and 283_2 (4279112980 and 4282337608). The middle
    * entries differ: 4294967295 here against 4294376699 at 283_1.
    */
   public static final long paletteColor319_1c = x0_2.d(4279112980L);
   public static final long paletteColor319_1c_1 = x0_2.d(4294967295L);
   public static final long paletteColor319_1c_2 = x0_2.d(4282337608L);
   public static final long paletteColor320 = x0_2.d(4294180348L);
   /**
    * paletteColor320_1 and 323 both repeat 288's argument, 4290956748.
    */
   public static final long paletteColor320_1 = x0_2.d(4290956748L);
   public static final long paletteColor323 = x0_2.d(4290956748L);
   public static final long paletteColor323_3 = x0_2.d(4278190080L);
   public static final long paletteColor323_3_1 = x0_2.d(4292732131L);
   public static final long paletteColor324 = x0_2.d(4278190080L);
   public static final long paletteColor326_3c = x0_2.d(4278202416L);
   public static final long paletteColor328_3c = x0_2.d(4279112980L);
   /**
    * This is the third copy of the six-argument run that began at paletteColor246.
    */
   public static final long paletteColor331_3c = x0_2.d(4281612858L);
   public static final long paletteColor331_3ci = x0_2.d(4278783759L);
   public static final long paletteColor332 = x0_2.d(4279639325L);
   public static final long paletteColor333 = x0_2.d(4279902497L);
   public static final long paletteColor333_1 = x0_2.d(4280625963L);
   public static final long paletteColor333_1s = x0_2.d(4281284150L);

   /**
    * Each getter returns its field exactly as set at class initialization, so every call gives the
    * same long for the cost of one field read. The getters are not in field order, so search by
    * name when adding or removing one.
    */
   public static final long getPaletteColor241_1() {
      return paletteColor241_1;
   }

   public static final long getPaletteColor194() {
      return paletteColor194;
   }

   public static final long getPaletteColor291_2() {
      return paletteColor291_2;
   }

   /**
    * paletteColor254 comes from 4279112980, the same argument as 243_1, 252, 280_1, 283, 297_1,
    * 318_1c_1s, 319_1c and 328_3c. Each of these is still a separate field.
    */
   public static final long getPaletteColor254() {
      return paletteColor254;
   }

   public static final long getPaletteColor326_3c() {
      return paletteColor326_3c;
   }

   public static final long getPaletteColor158() {
      return paletteColor158;
   }

   /**
    * getPaletteColor178, 210, 218 and 324 return fields built from the same argument as this one,
    * 4278190080.
    */
   public static final long getPaletteColor141() {
      return paletteColor141;
   }

   public static final long getPaletteColor319_1c() {
      return paletteColor319_1c;
   }

   public static final long getPaletteColor294_1() {
      return paletteColor294_1;
   }

   public static final long getPaletteColor255() {
      return paletteColor255;
   }

   public static final long getPaletteColor218() {
      return paletteColor218;
   }

   public static final long getPaletteColor283() {
      return paletteColor283;
   }

   public static final long getPaletteColor144() {
      return paletteColor144;
   }

   public static final long getPaletteColor319_1c_1() {
      return paletteColor319_1c_1;
   }

   public static final long getPaletteColor178() {
      return paletteColor178;
   }

   public static final long getPaletteColor243_1() {
      return paletteColor243_1;
   }

   public static final long getPaletteColor221() {
      return paletteColor221;
   }

   public static final long getPaletteColor283_1() {
      return paletteColor283_1;
   }

   public static final long getPaletteColor238() {
      return paletteColor238;
   }

   public static final long getPaletteColor328_3c() {
      return paletteColor328_3c;
   }

   public static final long getPaletteColor181() {
      return paletteColor181;
   }

   /**
    * paletteColor136 is the second half of a pair whose two arguments also appear at 131/132,
    * 169/171, 172/173 and 205/207.
    */
   public static final long getPaletteColor136() {
      return paletteColor136;
   }

   public static final long getPaletteColor3102() {
      return paletteColor3102;
   }

   public static final long getPaletteColor297_1() {
      return paletteColor297_1;
   }

   public static final long getPaletteColor231_1() {
      return paletteColor231_1;
   }

   public static final long getPaletteColor210() {
      return paletteColor210;
   }

   public static final long getPaletteColor268() {
      return paletteColor268;
   }

   public static final long getPaletteColor145() {
      return paletteColor145;
   }

   public static final long getPaletteColor323_3_1() {
      return paletteColor323_3_1;
   }

   public static final long getPaletteColor173() {
      return paletteColor173;
   }

   /**
    * paletteColor117 shares 4291619047 with paletteColor239, which getPaletteColor239 returns.
    */
   public static final long getPaletteColor117() {
      return paletteColor117;
   }

   public static final long getPaletteColor224() {
      return paletteColor224;
   }

   public static final long getPaletteColor292() {
      return paletteColor292;
   }

   public static final long getPaletteColor257() {
      return paletteColor257;
   }

   public static final long getPaletteColor195() {
      return paletteColor195;
   }

   public static final long getPaletteColor182() {
      return paletteColor182;
   }

   public static final long getPaletteColor142() {
      return paletteColor142;
   }

   public static final long getPaletteColor320() {
      return paletteColor320;
   }

   public static final long getPaletteColor159() {
      return paletteColor159;
   }

   public static final long getPaletteColor135() {
      return paletteColor135;
   }

   public static final long getPaletteColor219() {
      return paletteColor219;
   }

   public static final long getPaletteColor288() {
      return paletteColor288;
   }

   public static final long getPaletteColor236() {
      return paletteColor236;
   }

   public static final long getPaletteColor209() {
      return paletteColor209;
   }

   public static final long getPaletteColor179() {
      return paletteColor179;
   }

   public static final long getPaletteColor138() {
      return paletteColor138;
   }

   public static final long getPaletteColor3072() {
      return paletteColor3072;
   }

   public static final long getPaletteColor172() {
      return paletteColor172;
   }

   public static final long getPaletteColor253() {
      return paletteColor253;
   }

   public static final long getPaletteColor214() {
      return paletteColor214;
   }

   public static final long getPaletteColor264() {
      return paletteColor264;
   }

   public static final long getPaletteColor256() {
      return paletteColor256;
   }

   public static final long getPaletteColor318_1c_2() {
      return paletteColor318_1c_2;
   }

   /**
    * paletteColor175 begins the increasing 175–177 run, and its argument, 4282074436, is shared
    * with the fields behind getPaletteColor215 and getPaletteColor217.
    */
   public static final long getPaletteColor175() {
      return paletteColor175;
   }

   public static final long getPaletteColor114() {
      return paletteColor114;
   }

   public static final long getPaletteColor319_1c_2() {
      return paletteColor319_1c_2;
   }

   public static final long getPaletteColor280_1s() {
      return paletteColor280_1s;
   }

   public static final long getPaletteColor243() {
      return paletteColor243;
   }

   public static final long getPaletteColor193() {
      return paletteColor193;
   }

   public static final long getPaletteColor283_2() {
      return paletteColor283_2;
   }

   public static final long getPaletteColor132() {
      return paletteColor132;
   }

   public static final long getPaletteColor312_1c_1() {
      return paletteColor312_1c_1;
   }

   public static final long getPaletteColor157() {
      return paletteColor157;
   }

   public static final long getPaletteColor137() {
      return paletteColor137;
   }

   public static final long getPaletteColor207() {
      return paletteColor207;
   }

   public static final long getPaletteColor2744() {
      return paletteColor2744;
   }

   public static final long getPaletteColor246() {
      return paletteColor246;
   }

   public static final long getPaletteColor211() {
      return paletteColor211;
   }

   public static final long getPaletteColor171() {
      return paletteColor171;
   }

   public static final long getPaletteColor123() {
      return paletteColor123;
   }

   public static final long getPaletteColor331_3c() {
      return paletteColor331_3c;
   }

   public static final long getPaletteColor174() {
      return paletteColor174;
   }

   public static final long getPaletteColor251() {
      return paletteColor251;
   }

   public static final long getPaletteColor200() {
      return paletteColor200;
   }

   /**
    * paletteColor2973 opens the second six-value run; getPaletteColor246 and getPaletteColor331_3c
    * return fields built from the same 4281612858.
    */
   public static final long getPaletteColor2973() {
      return paletteColor2973;
   }

   public static final long getPaletteColor242() {
      return paletteColor242;
   }

   public static final long getPaletteColor318_1c_1() {
      return paletteColor318_1c_1;
   }

   public static final long getPaletteColor164() {
      return paletteColor164;
   }

   public static final long getPaletteColor147() {
      return paletteColor147;
   }

   public static final long getPaletteColor312_1c() {
      return paletteColor312_1c;
   }

   public static final long getPaletteColor2774() {
      return paletteColor2774;
   }

   /**
    * paletteColor241 (4280037707) is unrelated in value to paletteColor241_1 (4278217322), whose
    * getter comes first in this list.
    */
   public static final long getPaletteColor241() {
      return paletteColor241;
   }

   public static final long getPaletteColor225() {
      return paletteColor225;
   }

   public static final long getPaletteColor274() {
      return paletteColor274;
   }

   public static final long getPaletteColor130() {
      return paletteColor130;
   }

   public static final long getPaletteColor311_1c_1() {
      return paletteColor311_1c_1;
   }

   public static final long getPaletteColor183() {
      return paletteColor183;
   }

   public static final long getPaletteColor122() {
      return paletteColor122;
   }

   public static final long getPaletteColor204() {
      return paletteColor204;
   }

   public static final long getPaletteColor2714() {
      return paletteColor2714;
   }

   public static final long getPaletteColor251_1() {
      return paletteColor251_1;
   }

   public static final long getPaletteColor199() {
      return paletteColor199;
   }

   public static final long getPaletteColor168() {
      return paletteColor168;
   }

   public static final long getPaletteColor120() {
      return paletteColor120;
   }

   public static final long getPaletteColor333() {
      return paletteColor333;
   }

   public static final long getPaletteColor163() {
      return paletteColor163;
   }

   public static final long getPaletteColor245() {
      return paletteColor245;
   }

   public static final long getPaletteColor198() {
      return paletteColor198;
   }

   public static final long getPaletteColor303() {
      return paletteColor303;
   }

   public static final long getPaletteColor240() {
      return paletteColor240;
   }

   public static final long getPaletteColor317_1c() {
      return paletteColor317_1c;
   }

   public static final long getPaletteColor162() {
      return paletteColor162;
   }

   /**
    * 4280625963 also initializes paletteColor294, 303_1 and 333_1, so these four getters return
    * fields built from one argument.
    */
   public static final long getPaletteColor255_1() {
      return paletteColor255_1;
   }

   public static final long getPaletteColor311_1c() {
      return paletteColor311_1c;
   }

   public static final long getPaletteColor252() {
      return paletteColor252;
   }

   public static final long getPaletteColor2754() {
      return paletteColor2754;
   }

   public static final long getPaletteColor258() {
      return paletteColor258;
   }

   public static final long getPaletteColor333_1() {
      return paletteColor333_1;
   }

   public static final long getPaletteColor271() {
      return paletteColor271;
   }

   public static final long getPaletteColor318_1c_1s() {
      return paletteColor318_1c_1s;
   }

   public static final long getPaletteColor125() {
      return paletteColor125;
   }

   public static final long getPaletteColor320_1() {
      return paletteColor320_1;
   }

   public static final long getPaletteColor303_1() {
      return paletteColor303_1;
   }

   public static final long getPaletteColor119() {
      return paletteColor119;
   }

   public static final long getPaletteColor280_1() {
      return paletteColor280_1;
   }

   public static final long getPaletteColor202() {
      return paletteColor202;
   }

   public static final long getPaletteColor288_1() {
      return paletteColor288_1;
   }

   public static final long getPaletteColor151() {
      return paletteColor151;
   }

   public static final long getPaletteColor197() {
      return paletteColor197;
   }

   public static final long getPaletteColor131() {
      return paletteColor131;
   }

   public static final long getPaletteColor166() {
      return paletteColor166;
   }

   public static final long getPaletteColor139() {
      return paletteColor139;
   }

   /**
    * This returns paletteColor229, the third step of the decreasing 227–230 run. It does not
    * return paletteColor229_1, which comes from 4278190080.
    */
   public static final long getPaletteColor229() {
      return paletteColor229;
   }

   public static final long getPaletteColor161() {
      return paletteColor161;
   }

   public static final long getPaletteColor205() {
      return paletteColor205;
   }

   public static final long getPaletteColor235() {
      return paletteColor235;
   }

   public static final long getPaletteColor215() {
      return paletteColor215;
   }

   public static final long getPaletteColor187() {
      return paletteColor187;
   }

   public static final long getPaletteColor169() {
      return paletteColor169;
   }

   public static final long getPaletteColor306_1() {
      return paletteColor306_1;
   }

   public static final long getPaletteColor176() {
      return paletteColor176;
   }

   public static final long getPaletteColor259_1() {
      return paletteColor259_1;
   }

   public static final long getPaletteColor4() {
      return paletteColor4;
   }

   public static final long getPaletteColor2634() {
      return paletteColor2634;
   }

   public static final long getPaletteColor259() {
      return paletteColor259;
   }

   public static final long getPaletteColor333_1s() {
      return paletteColor333_1s;
   }

   public static final long getPaletteColor5() {
      return paletteColor5;
   }

   public static final long getPaletteColor113() {
      return paletteColor113;
   }

   public static final long getPaletteColor323() {
      return paletteColor323;
   }

   public static final long getPaletteColor303_1s() {
      return paletteColor303_1s;
   }

   public static final long getPaletteColor250() {
      return paletteColor250;
   }

   public static final long getPaletteColor192() {
      return paletteColor192;
   }

   public static final long getPaletteColor291_1() {
      return paletteColor291_1;
   }

   public static final long getPaletteColor152() {
      return paletteColor152;
   }

   public static final long getPaletteColor318_1c() {
      return paletteColor318_1c;
   }

   public static final long getPaletteColor156() {
      return paletteColor156;
   }

   public static final long getPaletteColor140() {
      return paletteColor140;
   }

   public static final long getPaletteColor230() {
      return paletteColor230;
   }

   public static final long getPaletteColor277_1() {
      return paletteColor277_1;
   }

   public static final long getPaletteColor233() {
      return paletteColor233;
   }

   public static final long getPaletteColor217() {
      return paletteColor217;
   }

   public static final long getPaletteColor188() {
      return paletteColor188;
   }

   public static final long getPaletteColor129() {
      return paletteColor129;
   }

   public static final long getPaletteColor305_1() {
      return paletteColor305_1;
   }

   public static final long getPaletteColor177() {
      return paletteColor177;
   }

   public static final long getPaletteColor150() {
      return paletteColor150;
   }

   public static final long getPaletteColor203() {
      return paletteColor203;
   }

   public static final long getPaletteColor262_1c() {
      return paletteColor262_1c;
   }

   public static final long getPaletteColor234() {
      return paletteColor234;
   }

   public static final long getPaletteColor228() {
      return paletteColor228;
   }

   public static final long getPaletteColor167() {
      return paletteColor167;
   }

   public static final long getPaletteColor16() {
      return paletteColor16;
   }

   /**
    * paletteColor306 was given 4286896600, the same argument as paletteColor261, which
    * getPaletteColor261 returns.
    */
   public static final long getPaletteColor306() {
      return paletteColor306;
   }

   public static final long getPaletteColor186() {
      return paletteColor186;
   }

   public static final long getPaletteColor244() {
      return paletteColor244;
   }

   public static final long getPaletteColor190() {
      return paletteColor190;
   }

   public static final long getPaletteColor263() {
      return paletteColor263;
   }

   public static final long getPaletteColor249() {
      return paletteColor249;
   }

   public static final long getPaletteColor313_1c() {
      return paletteColor313_1c;
   }

   public static final long getPaletteColor154() {
      return paletteColor154;
   }

   public static final long getPaletteColor112() {
      return paletteColor112;
   }

   public static final long getPaletteColor332() {
      return paletteColor332;
   }

   public static final long getPaletteColor275_1() {
      return paletteColor275_1;
   }

   public static final long getPaletteColor239() {
      return paletteColor239;
   }

   public static final long getPaletteColor191() {
      return paletteColor191;
   }

   public static final long getPaletteColor301() {
      return paletteColor301;
   }

   public static final long getPaletteColor124() {
      return paletteColor124;
   }

   public static final long getPaletteColor3102_1() {
      return paletteColor3102_1;
   }

   public static final long getPaletteColor155() {
      return paletteColor155;
   }

   public static final long getPaletteColor149() {
      return paletteColor149;
   }

   public static final long getPaletteColor201() {
      return paletteColor201;
   }

   public static final long getPaletteColor268_1() {
      return paletteColor268_1;
   }

   public static final long getPaletteColor232() {
      return paletteColor232;
   }

   public static final long getPaletteColor227() {
      return paletteColor227;
   }

   public static final long getPaletteColor165() {
      return paletteColor165;
   }

   public static final long getPaletteColor118() {
      return paletteColor118;
   }

   public static final long getPaletteColor305() {
      return paletteColor305;
   }

   public static final long getPaletteColor185() {
      return paletteColor185;
   }

   public static final long getPaletteColor237_1() {
      return paletteColor237_1;
   }

   public static final long getPaletteColor196() {
      return paletteColor196;
   }

   public static final long getPaletteColor261() {
      return paletteColor261;
   }

   public static final long getPaletteColor247() {
      return paletteColor247;
   }

   public static final long getPaletteColor324() {
      return paletteColor324;
   }

   public static final long getPaletteColor160() {
      return paletteColor160;
   }

   public static final long getPaletteColor15() {
      return paletteColor15;
   }

   /**
    * paletteColor331_3ci shares 4278783759 with paletteColor247 and paletteColor299, the second
    * slot of each six-value run.
    */
   public static final long getPaletteColor331_3ci() {
      return paletteColor331_3ci;
   }

   public static final long getPaletteColor294() {
      return paletteColor294;
   }

   public static final long getPaletteColor237() {
      return paletteColor237;
   }

   public static final long getPaletteColor189() {
      return paletteColor189;
   }

   public static final long getPaletteColor299() {
      return paletteColor299;
   }

   public static final long getPaletteColor143() {
      return paletteColor143;
   }

   public static final long getPaletteColor3072_1() {
      return paletteColor3072_1;
   }

   public static final long getPaletteColor153() {
      return paletteColor153;
   }

   public static final long getPaletteColor148() {
      return paletteColor148;
   }

   public static final long getPaletteColor220() {
      return paletteColor220;
   }

   /**
    * paletteColor2674 and paletteColor262_1c both come from 4278196762.
    */
   public static final long getPaletteColor2674() {
      return paletteColor2674;
   }

   public static final long getPaletteColor229_1() {
      return paletteColor229_1;
   }

   public static final long getPaletteColor226() {
      return paletteColor226;
   }

   public static final long getPaletteColor180() {
      return paletteColor180;
   }

   public static final long getPaletteColor115() {
      return paletteColor115;
   }

   public static final long getPaletteColor323_3() {
      return paletteColor323_3;
   }

   /**
    * paletteColor184 sits in the 183–188 block, which repeats the arguments of 147–152 in order,
    * so its argument matches paletteColor148's.
    */
   public static final long getPaletteColor184() {
      return paletteColor184;
   }
}
