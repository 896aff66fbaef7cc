/*
 * Holds integer constants that code elsewhere uses as resource identifiers, plus attribute arrays
 * and index constants for reading positions within those arrays. Nothing here runs or holds state
 * beyond its static initialisers. The nested classes group the values by kind: styleable indices
 * and arrays, integers, view ids, attributes, strings, drawables, layouts, booleans, an animator
 * and style attributes. Code reading attributes takes an int array from Styleable, then reads one
 * slot at a time with one of the index constants. Every scalar here is a compile-time constant, so
 * javac copies its value into each class that reads it, and changing one means rebuilding those
 * classes too.
 */
package tech.lorveno;

// Resource identifiers, styleable attribute arrays and their attribute indices.
public final class ResourceIds {
    /**
     * Mixes two unrelated families: plain int index constants (styleable_*) and int array
     * constants (styleableArray_*). An index is just a position. Its value does not say which
     * array it belongs to, so the pairing lives only with the code that reads them. An index is
     * usable with an array only when it is smaller than that array's length.
     */
    public static final class Styleable {
        /**
         * The index constants run in plain character order of their names: upper-case letters sort
         * before lower-case, so A..Z comes before aA..aZ, then aa..az, then b. Adding a constant
         * in that order keeps the block easy to search. Values repeat freely, since each one only
         * means something within its own array.
         */
        public static final int styleable_A = 4;
        public static final int styleable_B = 21;
        public static final int styleable_C = 5;
        public static final int styleable_D = 2;
        public static final int styleable_E = 5;
        public static final int styleable_G = 1;
        public static final int styleable_I = 1;
        public static final int styleable_J = 0;
        public static final int styleable_L = 0;
        public static final int styleable_M = 20;
        public static final int styleable_N = 2;
        public static final int styleable_O = 3;
        public static final int styleable_P = 1;
        public static final int styleable_R = 1;
        /**
         * Any index of 14 or more can only address styleableArray_av. Among the arrays shown, only
         * av has more than 14 entries: it has 121, cy has 14 and am has 11. So S at 12 still fits
         * cy, but B at 21 just above fits only av.
         */
        public static final int styleable_S = 12;
        public static final int styleable_T = 1;
        public static final int styleable_U = 11;
        public static final int styleable_V = 0;
        public static final int styleable_W = 2;
        public static final int styleable_X = 3;
        public static final int styleable_Z = 3;
        public static final int styleable_aA = 0;
        public static final int styleable_aB = 1;
        public static final int styleable_aC = 2;
        public static final int styleable_aM = 0;
        public static final int styleable_aN = 3;
        public static final int styleable_aO = 2;
        public static final int styleable_aP = 3;
        public static final int styleable_aQ = 0;
        public static final int styleable_aR = 1;
        public static final int styleable_aS = 4;
        public static final int styleable_aT = 5;
        public static final int styleable_aU = 8;
        public static final int styleable_aV = 6;
        public static final int styleable_aW = 7;
        public static final int styleable_aY = 0;
        public static final int styleable_aZ = 1;
        public static final int styleable_aa = 0;
        public static final int styleable_ab = 1;
        public static final int styleable_ac = 2;
        public static final int styleable_ad = 3;
        public static final int styleable_af = 2;
        public static final int styleable_ag = 6;
        public static final int styleable_ah = 3;
        public static final int styleable_ai = 4;
        public static final int styleable_aj = 5;
        public static final int styleable_ak = 1;
        public static final int styleable_al = 0;
        public static final int styleable_an = 6;
        public static final int styleable_ao = 5;
        public static final int styleable_ap = 4;
        public static final int styleable_aq = 3;
        public static final int styleable_ar = 2;
        public static final int styleable_as = 9;
        public static final int styleable_at = 10;
        public static final int styleable_au = 8;
        public static final int styleable_ax = 0;
        /**
         * styleable_b and styleable_bA both hold 13, the last valid slot of a 14-entry array such
         * as styleableArray_cy. In any shorter array, that position is out of range.
         */
        public static final int styleable_b = 13;
        public static final int styleable_bA = 13;
        public static final int styleable_bB = 22;
        public static final int styleable_bC = 15;
        public static final int styleable_bD = 16;
        public static final int styleable_bE = 21;
        public static final int styleable_bG = 5;
        public static final int styleable_bH = 1;
        public static final int styleable_bI = 7;
        public static final int styleable_bJ = 8;
        public static final int styleable_bM = 0;
        public static final int styleable_bN = 2;
        public static final int styleable_bP = 0;
        public static final int styleable_bQ = 1;
        public static final int styleable_bS = 0;
        public static final int styleable_bT = 3;
        public static final int styleable_bU = 2;
        public static final int styleable_bV = 1;
        public static final int styleable_bW = 4;
        public static final int styleable_bX = 13;
        public static final int styleable_bY = 8;
        public static final int styleable_bZ = 9;
        public static final int styleable_bb = 5;
        public static final int styleable_bc = 0;
        public static final int styleable_bd = 1;
        public static final int styleable_be = 3;
        public static final int styleable_bf = 4;
        public static final int styleable_bg = 2;
        public static final int styleable_bi = 17;
        public static final int styleable_bj = 19;
        public static final int styleable_bk = 18;
        public static final int styleable_bl = 14;
        public static final int styleable_bm = 9;
        public static final int styleable_bn = 11;
        public static final int styleable_bo = 3;
        public static final int styleable_bp = 1;
        public static final int styleable_bq = 0;
        public static final int styleable_br = 2;
        public static final int styleable_bs = 5;
        public static final int styleable_bt = 10;
        public static final int styleable_bu = 12;
        public static final int styleable_bv = 6;
        public static final int styleable_bw = 7;
        public static final int styleable_bx = 8;
        public static final int styleable_by = 4;
        public static final int styleable_bz = 20;
        public static final int styleable_c = 3;
        public static final int styleable_cA = 10;
        public static final int styleable_cB = 3;
        public static final int styleable_cC = 4;
        public static final int styleable_cD = 5;
        public static final int styleable_cE = 0;
        public static final int styleable_cF = 2;
        public static final int styleable_cG = 1;
        public static final int styleable_cH = 12;
        public static final int styleable_cI = 11;
        public static final int styleable_cK = 0;
        public static final int styleable_cL = 21;
        public static final int styleable_cM = 23;
        public static final int styleable_cN = 22;
        public static final int styleable_cO = 6;
        public static final int styleable_cP = 10;
        public static final int styleable_cQ = 7;
        public static final int styleable_cR = 8;
        public static final int styleable_cS = 5;
        public static final int styleable_cT = 9;
        public static final int styleable_cU = 4;
        /**
         * cV at 26 is among the largest indices here. Of the arrays shown, only styleableArray_av
         * is long enough to hold slot 26.
         */
        public static final int styleable_cV = 26;
        public static final int styleable_cW = 20;
        public static final int styleable_cX = 25;
        public static final int styleable_cY = 24;
        public static final int styleable_cZ = 11;
        public static final int styleable_ca = 6;
        public static final int styleable_cb = 5;
        public static final int styleable_cc = 15;
        public static final int styleable_cd = 7;
        public static final int styleable_ce = 11;
        public static final int styleable_cf = 10;
        public static final int styleable_cg = 16;
        public static final int styleable_ch = 14;
        public static final int styleable_ci = 12;
        public static final int styleable_ck = 3;
        public static final int styleable_cl = 0;
        public static final int styleable_cm = 1;
        public static final int styleable_cn = 2;
        public static final int styleable_co = 4;
        public static final int styleable_cr = 0;
        public static final int styleable_cs = 3;
        public static final int styleable_ct = 0;
        public static final int styleable_cu = 4;
        public static final int styleable_cv = 5;
        public static final int styleable_cw = 2;
        public static final int styleable_cx = 1;
        public static final int styleable_d = 5;
        public static final int styleable_da = 3;
        public static final int styleable_db = 13;
        /**
         * dc at 28 shares the highest index value with styleable_l. An array needs at least 29
         * entries for slot 28 to exist, and of the arrays in this class only styleableArray_av
         * qualifies.
         */
        public static final int styleable_dc = 28;
        public static final int styleable_dd = 2;
        public static final int styleable_de = 14;
        public static final int styleable_df = 18;
        public static final int styleable_dg = 16;
        public static final int styleable_dh = 15;
        public static final int styleable_di = 17;
        public static final int styleable_dj = 19;
        public static final int styleable_dk = 12;
        public static final int styleable_dl = 27;
        /**
         * The two-letter block starting with d runs up to dw, the last two-letter name before the
         * single letters e to z continue the list.
         */
        public static final int styleable_do = 0;
        public static final int styleable_dp = 1;
        public static final int styleable_dq = 2;
        public static final int styleable_ds = 0;
        public static final int styleable_dt = 2;
        public static final int styleable_du = 1;
        public static final int styleable_dv = 0;
        public static final int styleable_dw = 4;
        public static final int styleable_e = 4;
        public static final int styleable_f = 0;
        public static final int styleable_g = 2;
        public static final int styleable_h = 27;
        public static final int styleable_j = 1;
        /**
         * styleable_l at 28 matches styleable_dc at the top of the index range. Reading it from
         * any array with 28 or fewer entries throws ArrayIndexOutOfBoundsException.
         */
        public static final int styleable_l = 28;
        public static final int styleable_m = 6;
        public static final int styleable_n = 8;
        public static final int styleable_o = 0;
        public static final int styleable_p = 1;
        public static final int styleable_q = 7;
        public static final int styleable_r = 0;
        public static final int styleable_u = 3;
        public static final int styleable_v = 0;
        public static final int styleable_w = 0;
        /**
         * This is the last index constant. From here on, Styleable holds int arrays rather than
         * positions.
         */
        public static final int styleable_z = 10;
        /**
         * An empty array asks for no attributes, so a lookup built on it returns nothing to read.
         * Any index used with it, even 0, is out of bounds.
         */
        public static final int[] styleableArray_F = {};
        /**
         * The attribute arrays list their values in ascending order. For example, 16842960 comes
         * before 16843161 here, and every longer array below rises the same way. Keep new entries
         * in order so that a value's position, and the index pointing at it, stays predictable.
         */
        public static final int[] styleableArray_H = {16842960, 16843161};
        /**
         * 16843161 also appears as the second entry of styleableArray_H and as the only entry of
         * styleableArray_cq. The same attribute value can sit at a different position in each
         * array, so one index constant does not carry across arrays.
         */
        public static final int[] styleableArray_K = {16843161, 16843849, 16843850, 16843851};
        /**
         * Entries here come from two separate numeric ranges: one value near 16.8 million, then
         * three near 2.13 billion. Because the array is sorted, the smaller value always comes
         * first at slot 0.
         */
        public static final int[] styleableArray_Q = {16843033, 2130772063, 2130772064, 2130772065};
        public static final int[] styleableArray_Y = {16843074, 2130772066, 2130772067, 2130772068};
        /**
         * Every one of these six values lies in the 2130771xxx–2130772xxx range, and the array has
         * no smaller value, so slots 0 through 5 all hold values from the higher range.
         */
        public static final int[] styleableArray_a = {2130771982, 2130772019, 2130772020, 2130772024, 2130772026, 2130772042};
        public static final int[] styleableArray_ae = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Has 11 entries, so valid indices are 0 to 10. Slot 0 holds 16842804, the same value that
         * opens styleableArray_ae, followed by ten consecutive values from 2130772069 to
         * 2130772078.
         */
        public static final int[] styleableArray_am = {16842804, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075,
                2130772076, 2130772077, 2130772078};
        /**
         * The longest array, with 121 entries. Slots 0 and 1 hold two smaller values. From slot 2
         * on, the values rise by exactly one, from 2130772079 to 2130772197. So a value v in that
         * run sits at position v minus 2130772077. For example, 2130772089 is at slot 12 and
         * 2130772197 is at slot 120.
         */
        public static final int[] styleableArray_av = {16842839, 16842926, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084,
                2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092,
                2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100,
                2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108,
                2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116,
                2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124,
                2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132,
                2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140,
                2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148,
                2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156,
                2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164,
                2130772165, 2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172,
                2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180,
                2130772181, 2130772182, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188,
                2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196,
                2130772197};
        /**
         * A single-entry array only allows index 0.
         */
        public static final int[] styleableArray_aw = {2130772212};
        /**
         * Starts with 16843173, the same value that opens styleableArray_aJ. As in every array
         * here, which slot a value takes depends on the other values beside it in sorted order.
         */
        public static final int[] styleableArray_ay = {16843173, 16843551, 2130772273};
        public static final int[] styleableArray_az = {16843015, 2130772274, 2130772275};
        public static final int[] styleableArray_aD = {2130772276, 2130772277};
        public static final int[] styleableArray_aE = {16842931, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283};
        /**
         * Eight consecutive values, 2130772297 to 2130772304, so any value v here sits at slot v
         * minus 2130772297.
         */
        public static final int[] styleableArray_aF = {2130772297, 2130772298, 2130772299, 2130772300, 2130772301, 2130772302, 2130772303,
                2130772304};
        public static final int[] styleableArray_aG = {2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320};
        /**
         * Like styleableArray_F, this one and the two after it are empty, so only a zero-length
         * read is valid.
         */
        public static final int[] styleableArray_aH = {};
        public static final int[] styleableArray_aI = {};
        public static final int[] styleableArray_aJ = {16843173, 16844052};
        public static final int[] styleableArray_aK = {};
        public static final int[] styleableArray_aL = {16842931, 16842996, 16842997, 16843137};
        public static final int[] styleableArray_aX = {16843436, 16843437};
        /**
         * Six values, all near 16.8 million, so no slot here falls in the higher range.
         */
        public static final int[] styleableArray_ba = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] styleableArray_bh = {};
        public static final int[] styleableArray_bF = {};
        public static final int[] styleableArray_bK = {16843126, 16843465, 2130772378};
        public static final int[] styleableArray_bL = {2130772379};
        public static final int[] styleableArray_bO = {2130772380, 2130772381};
        public static final int[] styleableArray_bR = {};
        /**
         * The only value from the higher range, 2130772041, takes the last slot, 4, because it is
         * larger than the four values before it.
         */
        public static final int[] styleableArray_cj = {16842930, 16843126, 16843131, 16843362, 2130772041};
        /**
         * Holds exactly the same six values in the same order as styleableArray_t. Any index valid
         * for one is valid for the other and reads the same attribute.
         */
        public static final int[] styleableArray_cp = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] styleableArray_cq = {16843161};
        /**
         * Has 14 entries: three smaller values in slots 0 to 2, then eleven consecutive values
         * from 2130772411 in slots 3 to 13. That makes 13 its highest valid index.
         */
        public static final int[] styleableArray_cy = {16843044, 16843045, 16843074, 2130772411, 2130772412, 2130772413, 2130772414, 2130772415,
                2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421};
        public static final int[] styleableArray_cz = {};
        public static final int[] styleableArray_cJ = {};
        /**
         * Its first entry, 16842752, is the smallest value in any array here, so it holds slot 0.
         */
        public static final int[] styleableArray_dm = {16842752, 16842970, 2130772492, 2130772493, 2130772494};
        public static final int[] styleableArray_dn = {16842964, 2130772495, 2130772496};
        public static final int[] styleableArray_dr = {16842960, 16842994, 16842995};
        /**
         * Another single-entry array; only index 0 reads from it.
         */
        public static final int[] styleableArray_i = {16842931};
        public static final int[] styleableArray_k = {2130772043, 2130772044};
        public static final int[] styleableArray_s = {16842994, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054};
        /**
         * Contents match styleableArray_cp entry for entry. Each is a separate array object, so
         * writing to an element of one leaves the other as it was.
         */
        public static final int[] styleableArray_t = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] styleableArray_x = {16843071};
        /**
         * The last Styleable member is empty, like styleableArray_F and the others. The final
         * modifier fixes only the array reference, so its length stays zero.
         */
        public static final int[] styleableArray_y = {};
    }

    /**
     * Integer resource identifiers. Only two are defined, and they are not adjacent values.
     */
    public static final class IntegerRes {
        public static final int integerRes_F = 2131493024;
        public static final int integerRes_i = 2131493217;
    }

    /**
     * View identifiers. All fourteen values fall between 2131361793 and 2131361813, and no two are
     * the same.
     */
    public static final class Id {
        public static final int id_B = 2131361803;
        public static final int id_F = 2131361793;
        public static final int id_M = 2131361804;
        public static final int id_S = 2131361801;
        public static final int id_U = 2131361802;
        public static final int id_Z = 2131361806;
        public static final int id_b = 2131361805;
        public static final int id_i = 2131361796;
        public static final int id_l = 2131361808;
        public static final int id_n = 2131361813;
        public static final int id_o = 2131361797;
        public static final int id_q = 2131361809;
        public static final int id_w = 2131361807;
        public static final int id_z = 2131361800;
    }

    /**
     * Attribute identifiers in a separate numeric range from the values in the Styleable arrays,
     * so none of them appears as an entry there.
     */
    public static final class Attr {
        public static final int attr_B = 2130968587;
        public static final int attr_F = 2130968576;
        public static final int attr_M = 2130968590;
        public static final int attr_S = 2130968582;
        public static final int attr_U = 2130968583;
        public static final int attr_Z = 2130968593;
        public static final int attr_b = 2130968591;
        public static final int attr_e = 2130968657;
        public static final int attr_h = 2130968603;
        public static final int attr_i = 2130968578;
        public static final int attr_l = 2130968595;
        public static final int attr_n = 2130968601;
        public static final int attr_o = 2130968579;
        public static final int attr_q = 2130968600;
        public static final int attr_w = 2130968594;
        public static final int attr_z = 2130968581;
    }

    /**
     * String resource identifiers. Most lie between 2131755166 and 2131755217, but stringRes_i,
     * stringRes_p and stringRes_t sit lower, so the values do not follow the name order.
     */
    public static final class StringRes {
        public static final int stringRes_B = 2131755169;
        public static final int stringRes_E = 2131755217;
        public static final int stringRes_F = 2131755202;
        public static final int stringRes_M = 2131755175;
        public static final int stringRes_S = 2131755166;
        public static final int stringRes_T = 2131755173;
        public static final int stringRes_U = 2131755203;
        public static final int stringRes_V = 2131755212;
        public static final int stringRes_Z = 2131755178;
        public static final int stringRes_a = 2131755214;
        public static final int stringRes_b = 2131755191;
        public static final int stringRes_c = 2131755209;
        public static final int stringRes_d = 2131755210;
        public static final int stringRes_e = 2131755174;
        public static final int stringRes_f = 2131755211;
        public static final int stringRes_g = 2131755215;
        public static final int stringRes_h = 2131755190;
        /**
         * stringRes_i at 2131755008 is the smallest value in this class.
         */
        public static final int stringRes_i = 2131755008;
        public static final int stringRes_j = 2131755192;
        public static final int stringRes_k = 2131755176;
        public static final int stringRes_l = 2131755172;
        public static final int stringRes_m = 2131755171;
        public static final int stringRes_n = 2131755170;
        public static final int stringRes_o = 2131755201;
        public static final int stringRes_p = 2131755049;
        public static final int stringRes_q = 2131755204;
        public static final int stringRes_r = 2131755193;
        public static final int stringRes_s = 2131755213;
        public static final int stringRes_t = 2131755058;
        public static final int stringRes_u = 2131755186;
        public static final int stringRes_w = 2131755184;
        public static final int stringRes_x = 2131755207;
        public static final int stringRes_y = 2131755208;
        public static final int stringRes_z = 2131755167;
    }

    /**
     * Drawable identifiers. The 45 values are distinct and lie between 2130837504 and 2130837587.
     * Their order follows the names, not the numbers.
     */
    public static final class Drawable {
        public static final int drawable_A = 2130837578;
        public static final int drawable_B = 2130837517;
        public static final int drawable_C = 2130837579;
        public static final int drawable_D = 2130837580;
        public static final int drawable_E = 2130837545;
        /**
         * drawable_F holds the lowest drawable value, 2130837504.
         */
        public static final int drawable_F = 2130837504;
        public static final int drawable_G = 2130837581;
        public static final int drawable_H = 2130837582;
        public static final int drawable_I = 2130837583;
        public static final int drawable_J = 2130837584;
        public static final int drawable_K = 2130837585;
        public static final int drawable_L = 2130837586;
        public static final int drawable_M = 2130837518;
        public static final int drawable_N = 2130837587;
        public static final int drawable_S = 2130837511;
        public static final int drawable_T = 2130837533;
        public static final int drawable_U = 2130837512;
        public static final int drawable_V = 2130837557;
        public static final int drawable_Z = 2130837521;
        public static final int drawable_a = 2130837559;
        public static final int drawable_b = 2130837519;
        public static final int drawable_c = 2130837560;
        public static final int drawable_d = 2130837566;
        public static final int drawable_e = 2130837531;
        public static final int drawable_f = 2130837567;
        public static final int drawable_g = 2130837568;
        public static final int drawable_h = 2130837529;
        public static final int drawable_i = 2130837506;
        public static final int drawable_j = 2130837569;
        public static final int drawable_k = 2130837570;
        public static final int drawable_l = 2130837523;
        public static final int drawable_m = 2130837532;
        public static final int drawable_n = 2130837528;
        public static final int drawable_o = 2130837507;
        public static final int drawable_p = 2130837571;
        public static final int drawable_q = 2130837526;
        public static final int drawable_r = 2130837572;
        public static final int drawable_s = 2130837573;
        public static final int drawable_t = 2130837575;
        public static final int drawable_u = 2130837576;
        public static final int drawable_v = 2130837577;
        public static final int drawable_w = 2130837522;
        public static final int drawable_x = 2130837556;
        public static final int drawable_y = 2130837558;
        public static final int drawable_z = 2130837510;
    }

    /**
     * Layout identifiers. The twelve values are distinct, and they form two groups: values near
     * 2131427332 to 2131427401, and values near 2131427568 to 2131427572.
     */
    public static final class Layout {
        public static final int layout_B = 2131427400;
        public static final int layout_F = 2131427366;
        public static final int layout_M = 2131427401;
        public static final int layout_S = 2131427390;
        public static final int layout_U = 2131427391;
        public static final int layout_Z = 2131427569;
        public static final int layout_b = 2131427568;
        public static final int layout_i = 2131427367;
        public static final int layout_l = 2131427572;
        public static final int layout_o = 2131427378;
        public static final int layout_w = 2131427571;
        public static final int layout_z = 2131427332;
    }

    /**
     * Boolean resource identifiers. The six values are consecutive, from 2131689601 to 2131689606,
     * though their name order is not their numeric order.
     */
    public static final class BoolRes {
        public static final int boolRes_F = 2131689601;
        public static final int boolRes_S = 2131689605;
        public static final int boolRes_U = 2131689606;
        public static final int boolRes_i = 2131689602;
        public static final int boolRes_o = 2131689603;
        public static final int boolRes_z = 2131689604;
    }

    /**
     * Holds a single animator identifier.
     */
    public static final class Animator {
        public static final int animator_F = 2131558400;
    }

    /**
     * Every value here lies within the run of consecutive values in styleableArray_av, from
     * 2130772079 to 2130772197. So each one has a fixed slot in that array: its value minus
     * 2130772077.
     */
    public static final class StyleAttr {
        /**
         * 2130772124 minus 2130772077 gives 47, so this value is found at slot 47 of
         * styleableArray_av.
         */
        public static final int styleAttr_B = 2130772124;
        public static final int styleAttr_E = 2130772169;
        /**
         * 2130772094 maps to slot 17 of styleableArray_av (2130772094 minus 2130772077).
         */
        public static final int styleAttr_F = 2130772094;
        public static final int styleAttr_M = 2130772104;
        public static final int styleAttr_S = 2130772089;
        public static final int styleAttr_T = 2130772165;
        public static final int styleAttr_U = 2130772091;
        public static final int styleAttr_V = 2130772185;
        public static final int styleAttr_Z = 2130772093;
        /**
         * styleAttr_a holds the largest value in this class, 2130772193, which maps to slot 116 of
         * styleableArray_av.
         */
        public static final int styleAttr_a = 2130772193;
        public static final int styleAttr_b = 2130772092;
        public static final int styleAttr_c = 2130772154;
        public static final int styleAttr_d = 2130772186;
        public static final int styleAttr_e = 2130772166;
        public static final int styleAttr_f = 2130772187;
        public static final int styleAttr_g = 2130772147;
        public static final int styleAttr_h = 2130772168;
        public static final int styleAttr_i = 2130772099;
        public static final int styleAttr_j = 2130772190;
        public static final int styleAttr_k = 2130772191;
        public static final int styleAttr_l = 2130772181;
        public static final int styleAttr_m = 2130772167;
        public static final int styleAttr_n = 2130772164;
        public static final int styleAttr_o = 2130772095;
        public static final int styleAttr_p = 2130772146;
        public static final int styleAttr_q = 2130772183;
        public static final int styleAttr_r = 2130772138;
        public static final int styleAttr_s = 2130772137;
        public static final int styleAttr_w = 2130772180;
        public static final int styleAttr_x = 2130772153;
        public static final int styleAttr_y = 2130772143;
        /**
         * 2130772090 maps to slot 13 of styleableArray_av, right after styleAttr_S at 2130772089,
         * which maps to slot 12.
         */
        public static final int styleAttr_z = 2130772090;
    }
}
