/*
 * Holds two sets of public constants and no methods or instance state: int fields named ID_ with
 * values from 0 to 62, and int arrays named STYLEABLE_ of attribute ids. Per the class comment,
 * each ID value is a position into one of the arrays, so a reader takes an array and an index and
 * reads array[index]. Nothing in the code records which ID belongs to which array. Many ID values
 * repeat, and one attribute value can sit at different positions in different arrays, so an index
 * only means something when used with its own array.
 */
package app.resource;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class ResourceIds {

    // Each ID_ field is a static final int set from a literal, which makes it a compile-time
    // constant. The compiler copies the number into every class that reads it, so changing a value
    // here leaves already compiled readers with the old number until they are rebuilt. The fields
    // are sorted by name, not by value, and a field carries no link to the array it indexes: that
    // pairing exists only in the code that reads it.
    public static final int ID_A0 = 11;
    public static final int ID_A3 = 7;
    public static final int ID_A4 = 9;
    // An index is valid only when it is below the array's length. ID_A7 is 51, so the array it is
    // used with needs at least 52 entries. STYLEABLE_B, with 125 entries, accepts it. STYLEABLE_a,
    // with 29 entries (indices 0 to 28), would throw ArrayIndexOutOfBoundsException on index 51.
    public static final int ID_A7 = 51;
    public static final int ID_B0 = 12;
    public static final int ID_B3 = 8;
    public static final int ID_B4 = 10;
    // Zero selects the first entry of any non-empty array. It is not valid for every array here:
    // STYLEABLE_d has length 0, so even index 0 throws ArrayIndexOutOfBoundsException there.
    public static final int ID_B6 = 0;
    public static final int ID_B7 = 52;
    public static final int ID_C0 = 13;
    public static final int ID_C3 = 9;
    public static final int ID_C4 = 11;
    public static final int ID_C6 = 1;
    public static final int ID_C7 = 55;
    // ID_D through ID_J hold 0 through 6 in name order. Other fields reuse these same numbers, for
    // example ID_E3 is also 0 and ID_I1 is also 2, so the value alone does not say which field it
    // came from.
    public static final int ID_D = 0;
    public static final int ID_D0 = 14;
    public static final int ID_D4 = 12;
    public static final int ID_D6 = 2;
    public static final int ID_D7 = 56;
    public static final int ID_E = 1;
    public static final int ID_E0 = 15;
    public static final int ID_E3 = 0;
    public static final int ID_E4 = 13;
    public static final int ID_E6 = 3;
    public static final int ID_E7 = 57;
    public static final int ID_F = 2;
    public static final int ID_F0 = 16;
    public static final int ID_F3 = 1;
    public static final int ID_F4 = 14;
    public static final int ID_F6 = 4;
    public static final int ID_F7 = 58;
    public static final int ID_G = 3;
    public static final int ID_G0 = 17;
    public static final int ID_G3 = 2;
    public static final int ID_G4 = 15;
    // ID_G5 is 0, like ID_D, ID_E3, ID_H1 and several more. The compiler sees only the number, so
    // two fields with equal values cannot both be case labels in one switch statement, since that
    // would be a duplicate label. Comparing with == also cannot tell such fields apart.
    public static final int ID_G5 = 0;
    public static final int ID_G6 = 5;
    public static final int ID_G7 = 59;
    public static final int ID_H = 4;
    public static final int ID_H0 = 18;
    public static final int ID_H1 = 0;
    public static final int ID_H3 = 3;
    public static final int ID_H4 = 16;
    public static final int ID_H5 = 1;
    public static final int ID_H6 = 6;
    public static final int ID_H7 = 60;
    public static final int ID_I = 5;
    public static final int ID_I0 = 19;
    public static final int ID_I1 = 2;
    public static final int ID_I3 = 4;
    public static final int ID_I4 = 17;
    public static final int ID_I5 = 2;
    public static final int ID_I6 = 7;
    public static final int ID_I7 = 61;
    public static final int ID_J = 6;
    public static final int ID_J0 = 20;
    public static final int ID_J1 = 3;
    public static final int ID_J3 = 5;
    public static final int ID_J4 = 18;
    public static final int ID_J6 = 8;
    // ID_J7 is 62, the highest value among the ID fields. The array it indexes needs at least 63
    // entries. STYLEABLE_A6 has exactly 63, so 62 would be its last slot. STYLEABLE_B, at 125
    // entries, also has room for it. Most of the other arrays are far shorter and would throw on
    // this index.
    public static final int ID_J7 = 62;
    public static final int ID_K0 = 21;
    public static final int ID_K1 = 4;
    public static final int ID_K2 = 0;
    public static final int ID_K3 = 6;
    public static final int ID_K4 = 19;
    public static final int ID_K5 = 0;
    public static final int ID_K6 = 9;
    public static final int ID_L0 = 22;
    public static final int ID_L1 = 5;
    public static final int ID_L3 = 10;
    public static final int ID_L4 = 20;
    public static final int ID_L5 = 1;
    public static final int ID_L6 = 10;
    // The numbers do not follow one running count across names. ID_J7 is 62, but ID_L7, ID_M7 and
    // ID_N7 start again at 0, 1 and 2, while ID_a7 resumes at 25. Each value has to be read from
    // its own field rather than worked out from neighbouring names.
    public static final int ID_L7 = 0;
    public static final int ID_M = 0;
    public static final int ID_M0 = 23;
    public static final int ID_M2 = 0;
    public static final int ID_M3 = 11;
    public static final int ID_M5 = 2;
    public static final int ID_M6 = 11;
    public static final int ID_M7 = 1;
    public static final int ID_N = 1;
    public static final int ID_N0 = 24;
    public static final int ID_N1 = 0;
    public static final int ID_N2 = 1;
    public static final int ID_N5 = 3;
    public static final int ID_N6 = 12;
    public static final int ID_N7 = 2;
    public static final int ID_O = 2;
    public static final int ID_O0 = 25;
    public static final int ID_O1 = 1;
    public static final int ID_O2 = 2;
    public static final int ID_O3 = 0;
    public static final int ID_O5 = 4;
    public static final int ID_O6 = 13;
    public static final int ID_P = 3;
    public static final int ID_P0 = 26;
    public static final int ID_P2 = 3;
    public static final int ID_P3 = 1;
    public static final int ID_P5 = 5;
    public static final int ID_P6 = 14;
    public static final int ID_Q = 4;
    public static final int ID_Q0 = 27;
    public static final int ID_Q1 = 0;
    public static final int ID_Q2 = 4;
    public static final int ID_Q5 = 6;
    public static final int ID_Q6 = 15;
    public static final int ID_R = 5;
    public static final int ID_R0 = 28;
    public static final int ID_R1 = 1;
    public static final int ID_R2 = 5;
    public static final int ID_R3 = 0;
    public static final int ID_R5 = 7;
    public static final int ID_R6 = 16;
    public static final int ID_S = 6;
    public static final int ID_S0 = 29;
    public static final int ID_S1 = 2;
    public static final int ID_S2 = 6;
    public static final int ID_S3 = 1;
    public static final int ID_S4 = 0;
    public static final int ID_S5 = 8;
    public static final int ID_S6 = 17;
    public static final int ID_T = 7;
    public static final int ID_T0 = 30;
    public static final int ID_T1 = 3;
    public static final int ID_T2 = 7;
    public static final int ID_T5 = 9;
    public static final int ID_T6 = 18;
    public static final int ID_U = 8;
    public static final int ID_U0 = 31;
    public static final int ID_U1 = 4;
    public static final int ID_U2 = 8;
    public static final int ID_U3 = 0;
    public static final int ID_U5 = 10;
    public static final int ID_U6 = 19;
    public static final int ID_V = 9;
    public static final int ID_V0 = 32;
    public static final int ID_V1 = 5;
    public static final int ID_V2 = 9;
    public static final int ID_V3 = 1;
    public static final int ID_V5 = 11;
    public static final int ID_V6 = 20;
    public static final int ID_W = 10;
    public static final int ID_W0 = 33;
    public static final int ID_W1 = 6;
    public static final int ID_W2 = 10;
    public static final int ID_W5 = 12;
    public static final int ID_W6 = 21;
    public static final int ID_X0 = 34;
    public static final int ID_X1 = 7;
    public static final int ID_X2 = 11;
    public static final int ID_X3 = 0;
    public static final int ID_X4 = 0;
    public static final int ID_X5 = 13;
    public static final int ID_X6 = 22;
    public static final int ID_Y0 = 35;
    public static final int ID_Y1 = 8;
    public static final int ID_Y2 = 12;
    public static final int ID_Y3 = 1;
    public static final int ID_Y5 = 14;
    public static final int ID_Y6 = 23;
    public static final int ID_Z = 0;
    public static final int ID_Z0 = 36;
    public static final int ID_Z1 = 9;
    public static final int ID_Z2 = 13;
    public static final int ID_Z3 = 2;
    public static final int ID_Z4 = 0;
    public static final int ID_Z5 = 15;
    public static final int ID_Z6 = 24;
    // Java names are case-sensitive, so ID_a0 and ID_A0 are separate fields with unrelated values:
    // 1 here and 11 above. A typo in letter case compiles without error and silently picks the
    // other index.
    public static final int ID_a0 = 1;
    public static final int ID_a1 = 37;
    public static final int ID_a2 = 10;
    public static final int ID_a3 = 14;
    public static final int ID_a6 = 16;
    public static final int ID_a7 = 25;
    public static final int ID_b0 = 2;
    public static final int ID_b1 = 39;
    public static final int ID_b2 = 11;
    public static final int ID_b3 = 15;
    public static final int ID_b4 = 0;
    public static final int ID_b6 = 17;
    public static final int ID_b7 = 26;
    public static final int ID_c0 = 3;
    public static final int ID_c1 = 40;
    public static final int ID_c2 = 12;
    public static final int ID_c3 = 16;
    public static final int ID_c4 = 1;
    public static final int ID_c5 = 0;
    public static final int ID_c6 = 18;
    public static final int ID_c7 = 27;
    public static final int ID_d0 = 4;
    public static final int ID_d1 = 41;
    public static final int ID_d2 = 15;
    public static final int ID_d3 = 19;
    public static final int ID_d4 = 2;
    public static final int ID_d5 = 1;
    public static final int ID_d6 = 19;
    public static final int ID_d7 = 28;
    public static final int ID_e0 = 5;
    public static final int ID_e2 = 16;
    public static final int ID_e3 = 20;
    public static final int ID_e5 = 2;
    public static final int ID_e6 = 20;
    public static final int ID_e7 = 29;
    public static final int ID_f0 = 6;
    public static final int ID_f1 = 0;
    public static final int ID_f5 = 3;
    public static final int ID_f6 = 21;
    public static final int ID_f7 = 30;
    public static final int ID_g0 = 7;
    public static final int ID_g1 = 1;
    public static final int ID_g2 = 0;
    public static final int ID_g3 = 0;
    public static final int ID_g4 = 0;
    public static final int ID_g5 = 4;
    public static final int ID_g6 = 22;
    public static final int ID_g7 = 31;
    public static final int ID_h0 = 8;
    public static final int ID_h1 = 2;
    public static final int ID_h3 = 1;
    public static final int ID_h5 = 5;
    public static final int ID_h6 = 23;
    public static final int ID_h7 = 32;
    public static final int ID_i0 = 9;
    public static final int ID_i1 = 3;
    public static final int ID_i2 = 0;
    public static final int ID_i3 = 2;
    public static final int ID_i5 = 6;
    public static final int ID_i6 = 24;
    public static final int ID_i7 = 33;
    public static final int ID_j0 = 10;
    public static final int ID_j1 = 4;
    public static final int ID_j2 = 1;
    public static final int ID_j5 = 7;
    public static final int ID_j6 = 25;
    public static final int ID_j7 = 34;
    public static final int ID_k0 = 11;
    public static final int ID_k1 = 5;
    public static final int ID_k3 = 1;
    public static final int ID_k5 = 8;
    public static final int ID_k7 = 35;
    // Single-letter-suffix fields such as ID_l, ID_m and ID_n, holding 0, 1 and 2, share their
    // numbers with many suffixed fields. These include ID_l6, ID_m6 and ID_n6, which also hold 0,
    // 1 and 2.
    public static final int ID_l = 0;
    public static final int ID_l1 = 6;
    public static final int ID_l3 = 2;
    public static final int ID_l5 = 9;
    public static final int ID_l6 = 0;
    public static final int ID_l7 = 36;
    public static final int ID_m = 1;
    public static final int ID_m3 = 3;
    public static final int ID_m6 = 1;
    public static final int ID_m7 = 37;
    public static final int ID_n = 2;
    public static final int ID_n0 = 3;
    public static final int ID_n2 = 0;
    public static final int ID_n3 = 4;
    public static final int ID_n6 = 2;
    public static final int ID_n7 = 38;
    public static final int ID_o = 3;
    public static final int ID_o1 = 0;
    public static final int ID_o2 = 1;
    public static final int ID_o3 = 6;
    public static final int ID_o6 = 3;
    public static final int ID_o7 = 39;
    public static final int ID_p = 4;
    public static final int ID_p0 = 0;
    public static final int ID_p1 = 1;
    public static final int ID_p2 = 2;
    public static final int ID_p3 = 7;
    public static final int ID_p6 = 4;
    public static final int ID_p7 = 40;
    public static final int ID_q = 5;
    public static final int ID_q0 = 1;
    public static final int ID_q3 = 8;
    public static final int ID_q5 = 0;
    public static final int ID_q6 = 5;
    public static final int ID_q7 = 41;
    public static final int ID_r = 6;
    public static final int ID_r0 = 2;
    public static final int ID_r1 = 0;
    public static final int ID_r3 = 9;
    public static final int ID_r4 = 0;
    public static final int ID_r5 = 1;
    public static final int ID_r6 = 6;
    public static final int ID_r7 = 42;
    public static final int ID_s = 7;
    public static final int ID_s0 = 3;
    public static final int ID_s1 = 1;
    public static final int ID_s4 = 1;
    public static final int ID_s5 = 2;
    public static final int ID_s6 = 7;
    public static final int ID_s7 = 43;
    public static final int ID_t0 = 4;
    public static final int ID_t1 = 2;
    public static final int ID_t3 = 0;
    public static final int ID_t4 = 2;
    public static final int ID_t5 = 3;
    public static final int ID_t6 = 8;
    public static final int ID_t7 = 44;
    public static final int ID_u0 = 5;
    public static final int ID_u2 = 0;
    public static final int ID_u3 = 1;
    public static final int ID_u4 = 3;
    public static final int ID_u5 = 4;
    public static final int ID_u6 = 9;
    public static final int ID_u7 = 45;
    public static final int ID_v = 0;
    public static final int ID_v0 = 6;
    public static final int ID_v2 = 1;
    public static final int ID_v3 = 2;
    public static final int ID_v4 = 4;
    public static final int ID_v5 = 5;
    public static final int ID_v6 = 10;
    public static final int ID_v7 = 46;
    public static final int ID_w = 1;
    public static final int ID_w0 = 7;
    public static final int ID_w2 = 2;
    public static final int ID_w3 = 3;
    public static final int ID_w4 = 5;
    public static final int ID_w5 = 6;
    public static final int ID_w6 = 12;
    public static final int ID_w7 = 47;
    public static final int ID_x0 = 8;
    public static final int ID_x3 = 4;
    public static final int ID_x4 = 6;
    public static final int ID_x5 = 7;
    public static final int ID_x6 = 14;
    public static final int ID_x7 = 48;
    public static final int ID_y0 = 9;
    public static final int ID_y3 = 5;
    public static final int ID_y4 = 7;
    public static final int ID_y7 = 49;
    public static final int ID_z0 = 10;
    public static final int ID_z3 = 6;
    public static final int ID_z4 = 8;
    public static final int ID_z6 = 0;
    // ID_a7 through ID_z7 hold 25 through 50, one step per letter. ID_A7 and ID_B7 continue with
    // 51 and 52, and ID_C7 jumps to 55. No ID field holds 53 or 54, so the values are not a dense
    // count of fields.
    public static final int ID_z7 = 50;
    // Unlike the ID fields, the arrays are not compile-time constants. They are built once, when
    // ResourceIds is initialized on first use, and readers fetch them at run time. final fixes
    // only the reference: the elements stay writable and every reader shares the same array
    // object, so code reading them treats them as read-only. STYLEABLE_a has 29 entries in
    // ascending order. For example, its index 12 holds 2130968882, which sits at index 3 in
    // STYLEABLE_k.
    public static final int[] STYLEABLE_a = new int[]{2130968637, 2130968644, 2130968645, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
            2130968800, 2130968839, 2130968857, 2130968858, 2130968882, 2130968967, 2130968974, 2130968982,
            2130968983, 2130968986, 2130968997, 2130969015, 2130969125, 2130969190, 2130969249, 2130969256,
            2130969257, 2130969348, 2130969351, 2130969443, 2130969453};
    // A one-entry array, so only index 0 is valid. Its value 16842931 is also at index 0 of
    // STYLEABLE_D1 and STYLEABLE_E2. Those arrays differ after that first slot.
    public static final int[] STYLEABLE_b = new int[]{16842931};
    // Single entry 16843071. The same value is at index 0 of STYLEABLE_m0 but at index 3 of
    // STYLEABLE_P7, so one attribute can take different indices depending on the array.
    public static final int[] STYLEABLE_c = new int[]{16843071};
    // An empty array has length 0. A loop over it runs zero times, and any index, including 0,
    // throws ArrayIndexOutOfBoundsException.
    public static final int[] STYLEABLE_d = new int[]{};
    // Shares values with STYLEABLE_a at different positions. 2130968637 and 2130968644 are at 0
    // and 1 in both, but 2130969453 is index 5 here and index 28 in STYLEABLE_a. An ID meant for
    // one of these arrays reads a different attribute, or throws, when applied to the other.
    public static final int[] STYLEABLE_e = new int[]{2130968637, 2130968644, 2130968757, 2130968967, 2130969351, 2130969453};
    public static final int[] STYLEABLE_f = new int[]{2130968901, 2130969003};
    // Eight entries in ascending order, so valid indices are 0 to 7. The first entry is in the
    // smaller value range and the rest are in the larger one.
    public static final int[] STYLEABLE_g = new int[]{16842994, 2130968693, 2130968694, 2130969114, 2130969115, 2130969186, 2130969308, 2130969314};
    // Holds the same six values in the same order as STYLEABLE_A5. They are still two separate
    // array objects: == between them is false, Arrays.equals is true, and a write to one element
    // is not seen through the other.
    public static final int[] STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    // Two entries. 16843161 is at index 1 here, at index 0 in STYLEABLE_j, and is the only entry
    // of STYLEABLE_B5.
    public static final int[] STYLEABLE_i = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
    // 2130968882 is at index 3 here. It also appears in STYLEABLE_a at 12, in STYLEABLE_L and
    // STYLEABLE_X at 1, and in several more arrays. It is one of the values shared most widely
    // across arrays.
    public static final int[] STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130968882, 2130968902, 2130969104, 2130969105, 2130969342};
    public static final int[] STYLEABLE_t = new int[]{2130969336, 2130969337, 2130969339, 2130969340};
    public static final int[] STYLEABLE_u = new int[]{2130969102, 2130969103};
    public static final int[] STYLEABLE_x = new int[]{16843033, 2130969327, 2130969441, 2130969442};
    public static final int[] STYLEABLE_y = new int[]{16843074, 2130969437, 2130969438, 2130969439};
    public static final int[] STYLEABLE_z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    // 21 entries, indices 0 to 20. Its values 2130968948, 2130968957, 2130969393 and 2130969421
    // sit at indices 15, 16, 19 and 20 here. In STYLEABLE_k6 the same four values are at 12
    // through 15.
    public static final int[] STYLEABLE_A = new int[]{16842804, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968866, 2130968867,
            2130968868, 2130968869, 2130968871, 2130968872, 2130968873, 2130968874, 2130968926, 2130968948,
            2130968957, 2130969038, 2130969107, 2130969393, 2130969421};
    // 125 entries, so indices run from 0 to 124. It accepts every ID value shown, since the
    // highest is 62.
    public static final int[] STYLEABLE_B = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968610, 2130968613, 2130968614, 2130968615, 2130968616, 2130968629, 2130968668, 2130968686,
            2130968687, 2130968688, 2130968689, 2130968690, 2130968695, 2130968696, 2130968708, 2130968717,
            2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968778,
            2130968779, 2130968785, 2130968810, 2130968854, 2130968855, 2130968856, 2130968859, 2130968861,
            2130968876, 2130968877, 2130968879, 2130968880, 2130968881, 2130968982, 2130968995, 2130969110,
            2130969111, 2130969112, 2130969113, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969212, 2130969213, 2130969214, 2130969248,
            2130969250, 2130969261, 2130969263, 2130969264, 2130969265, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969324, 2130969325, 2130969360, 2130969404, 2130969406, 2130969407, 2130969408,
            2130969410, 2130969411, 2130969412, 2130969413, 2130969416, 2130969417, 2130969455, 2130969456,
            2130969457, 2130969458, 2130969491, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504,
            2130969505, 2130969506, 2130969507, 2130969508, 2130969509};
    // Seven entries, so valid indices are 0 to 6. Any ID of 7 or more would throw here.
    public static final int[] STYLEABLE_C = new int[]{2130968638, 2130968648, 2130968650, 2130968984, 2130969158, 2130969195, 2130969490};
    public static final int[] STYLEABLE_K = new int[]{16843065, 2130968972, 2130968998, 2130969167, 2130969301, 2130969303, 2130969466, 2130969469,
            2130969471};
    // Eleven entries. Its last three values, 2130969206, 2130969208 and 2130969209, at indices 8
    // to 10, are exactly the contents of STYLEABLE_t2, where they are at 0 to 2. t2[0] therefore
    // equals L[8].
    public static final int[] STYLEABLE_L = new int[]{2130968646, 2130968882, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968975,
            2130969206, 2130969208, 2130969209};
    // Begins with the same two values as STYLEABLE_L, 2130968646 and 2130968882 at indices 0 and
    // 1. The arrays diverge from index 2 onward.
    public static final int[] STYLEABLE_X = new int[]{2130968646, 2130968882, 2130969007, 2130969010, 2130969012, 2130969013, 2130969016, 2130969028,
            2130969029, 2130969030, 2130969037, 2130969165};
    public static final int[] STYLEABLE_Y = new int[]{16843840, 2130968646, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968664,
            2130968665, 2130968666, 2130968962, 2130969295, 2130969298};
    public static final int[] STYLEABLE_l0 = new int[]{2130968617};
    // 13 entries. The first value, 16843071, is the only entry of STYLEABLE_c.
    public static final int[] STYLEABLE_m0 = new int[]{16843071, 16843072, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705,
            2130968801, 2130968802, 2130968804, 2130968805, 2130968807};
    // 42 entries, indices 0 to 41. The pair 2130969295, 2130969298, which alone makes up
    // STYLEABLE_T3, sits here at indices 37 and 38. In STYLEABLE_m5 the same pair is at 7 and 8.
    public static final int[] STYLEABLE_o0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968711, 2130968712,
            2130968715, 2130968716, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968727, 2130968728, 2130968733, 2130968734, 2130968735, 2130968737,
            2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968893,
            2130968973, 2130968987, 2130968991, 2130969275, 2130969295, 2130969298, 2130969305, 2130969418,
            2130969422};
    // Seven entries. 2130969293 and 2130969316 are at indices 4 and 6 here, but at 1 and 2 in
    // STYLEABLE_f3.
    public static final int[] STYLEABLE_e1 = new int[]{2130968710, 2130968729, 2130968730, 2130968731, 2130969293, 2130969315, 2130969316};
    public static final int[] STYLEABLE_m1 = new int[]{2130968999, 2130969001, 2130969002};
    public static final int[] STYLEABLE_n1 = new int[]{2130968746, 2130968749};
    public static final int[] STYLEABLE_q1 = new int[]{2130968747, 2130969150, 2130969294};
    public static final int[] STYLEABLE_u1 = new int[]{2130968761, 2130968762, 2130968808, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
            2130968909, 2130968910, 2130969161, 2130969279, 2130969281, 2130969343, 2130969443, 2130969444,
            2130969454};
    public static final int[] STYLEABLE_v1 = new int[]{2130969046, 2130969047};
    public static final int[] STYLEABLE_w1 = new int[]{16843173, 16843551, 2130968618};
    public static final int[] STYLEABLE_x1 = new int[]{16843015, 2130968691, 2130968697, 2130968698};
    // 110 entries. Up to index 12 it matches STYLEABLE_B1. B1 then inserts 16843189 and 16843190,
    // so 16843551 is index 13 here and index 15 there. Every later shared value is offset the same
    // way until the next difference.
    public static final int[] STYLEABLE_y1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968621, 2130968653,
            2130968654, 2130968655, 2130968707, 2130968790, 2130968791, 2130968865, 2130968928, 2130968929,
            2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
            2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055,
            2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
            2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071,
            2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969180, 2130969181, 2130969220, 2130969227, 2130969475, 2130969477,
            2130969492};
    public static final int[] STYLEABLE_z1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968653, 2130968654, 2130968655, 2130968707,
            2130968787, 2130968790, 2130968791, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
            2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969040, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969101};
    public static final int[] STYLEABLE_A1 = new int[]{2130968793, 2130969231};
    // Also contains 2130968853, which STYLEABLE_y1 lacks, and omits y1's final 2130969492. Indices
    // taken from one of these two arrays are not valid positions in the other.
    public static final int[] STYLEABLE_B1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968621, 2130968653, 2130968654, 2130968655, 2130968707, 2130968790, 2130968791, 2130968853,
            2130968865, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968942, 2130968943,
            2130968944, 2130968945, 2130968946, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
            2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969180, 2130969181, 2130969220,
            2130969227, 2130969475, 2130969477};
    public static final int[] STYLEABLE_C1 = new int[]{2130969034, 2130969341};
    public static final int[] STYLEABLE_D1 = new int[]{16842931, 2130969043, 2130969044, 2130969045, 2130969090, 2130969099, 2130969100};
    public static final int[] STYLEABLE_E1 = new int[]{2130968628, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968840,
            2130968841};
    public static final int[] STYLEABLE_F1 = new int[]{2130968626, 2130968627, 2130968651, 2130968764, 2130968870, 2130968961, 2130969323, 2130969425};
    public static final int[] STYLEABLE_G1 = new int[]{2130968760, 2130968882, 2130968911, 2130968973, 2130969305, 2130969312};
    // STYLEABLE_f2 holds only 2130968656, which is index 0 here. An index of 0 reads the same
    // value from either array, while index 1 exists only here.
    public static final int[] STYLEABLE_M1 = new int[]{2130968656, 2130968657};
    public static final int[] STYLEABLE_P1 = new int[]{16842766, 2130968646, 2130968647, 2130968667, 2130968882, 2130968893, 2130968918, 2130968919,
            2130968973, 2130968985, 2130969160, 2130969255, 2130969275, 2130969295, 2130969298, 2130969305,
            2130969484};
    public static final int[] STYLEABLE_f2 = new int[]{2130968656};
    public static final int[] STYLEABLE_h2 = new int[]{2130969024, 2130969108};
    public static final int[] STYLEABLE_k2 = new int[]{2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955};
    public static final int[] STYLEABLE_l2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968947, 2130968956, 2130968957, 2130968958,
            2130969482};
    public static final int[] STYLEABLE_m2 = new int[]{16843017, 16843264, 2130968959};
    public static final int[] STYLEABLE_q2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_r2 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_s2 = new int[]{2130968620, 2130968684, 2130968809, 2130968830, 2130969204, 2130969276, 2130969277, 2130969278,
            2130969494};
    public static final int[] STYLEABLE_t2 = new int[]{2130969206, 2130969208, 2130969209};
    // 18 entries: 16843551 through 16843560 without gaps, then the rest. Because it includes
    // 16843552 and 16843553, which STYLEABLE_y2 lacks, 2130968832 is index 12 here but index 10 in
    // y2.
    public static final int[] STYLEABLE_x2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968832, 2130968960, 2130969180, 2130969182, 2130969475, 2130969477};
    // Twenty entries. The first 16 match STYLEABLE_A2. Index 16 holds 2130969496 here but
    // 2130969495 in A2, and the final slots differ the same way. The arrays have equal length, so
    // a mismatched index reads a wrong value rather than throwing.
    public static final int[] STYLEABLE_y2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968832, 2130968960, 2130969180, 2130969182, 2130969475, 2130969477, 2130969496,
            2130969497, 2130969498, 2130969499};
    public static final int[] STYLEABLE_z2 = new int[]{2130968832, 2130968865, 2130968960, 2130969032, 2130969182, 2130969220, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969317, 2130969475};
    public static final int[] STYLEABLE_A2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968832, 2130968960, 2130969180, 2130969182, 2130969475, 2130969477, 2130969495,
            2130969496, 2130969497, 2130969498};
    public static final int[] STYLEABLE_B2 = new int[]{2130968960, 2130969182, 2130969183, 2130969184, 2130969197, 2130969199, 2130969200, 2130969479,
            2130969480, 2130969481};
    // Its long ascending run from 2130969048 skips 2130969079 and 2130969090. A position in this
    // run cannot be computed as value minus 2130969048: 2130969080 is at the position that
    // subtraction would assign to 2130969079.
    public static final int[] STYLEABLE_C2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968653, 2130968654, 2130968655, 2130968707, 2130968790, 2130968791, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969080, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969159,
            2130969163, 2130969166, 2130969170};
    public static final int[] STYLEABLE_D2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968858, 2130968860, 2130969164, 2130969304};
    public static final int[] STYLEABLE_E2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_F2 = new int[]{2130968996, 2130969000};
    public static final int[] STYLEABLE_G2 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_H2 = new int[]{2130968639, 2130968640, 2130968641, 2130968642};
    public static final int[] STYLEABLE_I2 = new int[]{2130969127, 2130969128, 2130969129, 2130969130, 2130969131};
    public static final int[] STYLEABLE_J2 = new int[]{16843296};
    public static final int[] STYLEABLE_L2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968646, 2130968647, 2130968818,
            2130968882, 2130968986, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130969275,
            2130969295, 2130969298, 2130969344, 2130969345};
    public static final int[] STYLEABLE_f3 = new int[]{2130968709, 2130969293, 2130969316};
    public static final int[] STYLEABLE_j3 = new int[]{16843277, 2130968843, 2130968844, 2130968845, 2130968846, 2130969194, 2130969262, 2130969510,
            2130969511, 2130969512};
    public static final int[] STYLEABLE_s3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969008, 2130969017, 2130969018, 2130969025,
            2130969026, 2130969030};
    public static final int[] STYLEABLE_D3 = new int[]{16843237, 2130968702, 2130968711, 2130968713, 2130968714, 2130968715, 2130969275, 2130969295,
            2130969298, 2130969338, 2130969344, 2130969345};
    // Holds the same two values in the same order as STYLEABLE_Q3, as distinct array objects.
    // STYLEABLE_E5 holds just the second value, 2130969485, at index 0 instead of 1.
    public static final int[] STYLEABLE_N3 = new int[]{2130968697, 2130969485};
    public static final int[] STYLEABLE_Q3 = new int[]{2130968697, 2130969485};
    public static final int[] STYLEABLE_T3 = new int[]{2130969295, 2130969298};
    // Differs from STYLEABLE_a4 only at index 0. Indices 1 and 2 read 16844159 and 2130969107 from
    // both arrays.
    public static final int[] STYLEABLE_W3 = new int[]{16843958, 16844159, 2130969107};
    public static final int[] STYLEABLE_a4 = new int[]{16842804, 16844159, 2130969107};
    public static final int[] STYLEABLE_e4 = new int[]{2130968748, 2130969033};
    public static final int[] STYLEABLE_f4 = new int[]{2130969189};
    public static final int[] STYLEABLE_h4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_i4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968619, 2130968794,
            2130968992, 2130968993, 2130969196, 2130969302, 2130969460};
    public static final int[] STYLEABLE_j4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969254, 2130969346};
    public static final int[] STYLEABLE_k4 = new int[]{2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176};
    public static final int[] STYLEABLE_l4 = new int[]{2130968621, 2130968865, 2130969179, 2130969181, 2130969220, 2130969475};
    public static final int[] STYLEABLE_m4 = new int[]{2130969198, 2130969201};
    public static final int[] STYLEABLE_n4 = new int[]{2130968624, 2130968831, 2130969040, 2130969177, 2130969180, 2130969306};
    public static final int[] STYLEABLE_o4 = new int[]{2130968847, 2130969041};
    public static final int[] STYLEABLE_p4 = new int[]{2130969390, 2130969391, 2130969392};
    public static final int[] STYLEABLE_q4 = new int[]{16842964, 16842973, 16843039, 2130968882, 2130968966, 2130969007, 2130969009, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969023, 2130969027, 2130969030, 2130969165, 2130969295, 2130969298};
    public static final int[] STYLEABLE_M4 = new int[]{2130968745, 2130969389};
    public static final int[] STYLEABLE_N4 = new int[]{2130968862, 2130968863, 2130968864, 2130969106, 2130969155, 2130969162, 2130969185, 2130969192,
            2130969202, 2130969461, 2130969462, 2130969463};
    public static final int[] STYLEABLE_O4 = new int[]{16843126, 16843465, 2130969203};
    public static final int[] STYLEABLE_P4 = new int[]{2130969335};
    public static final int[] STYLEABLE_Q4 = new int[]{16842972, 16843551, 2130969079, 2130969180, 2130969492};
    // Single entry 2130969150. The same value is at index 1 in STYLEABLE_q1.
    public static final int[] STYLEABLE_R4 = new int[]{2130969150};
    public static final int[] STYLEABLE_T4 = new int[]{2130969168, 2130969489};
    public static final int[] STYLEABLE_U4 = new int[]{2130969205, 2130969211};
    public static final int[] STYLEABLE_V4 = new int[]{16842948, 16842987, 16842993, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
            2130969042, 2130969273, 2130969322, 2130969328};
    public static final int[] STYLEABLE_W4 = new int[]{2130969004};
    public static final int[] STYLEABLE_Y4 = new int[]{2130968663};
    public static final int[] STYLEABLE_a5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968750, 2130968786, 2130968848, 2130968963,
            2130968994, 2130969039, 2130969258, 2130969259, 2130969287, 2130969288, 2130969347, 2130969355,
            2130969493};
    public static final int[] STYLEABLE_b5 = new int[]{2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968819, 2130968820, 2130968821,
            2130968822, 2130968823};
    // Eleven entries. Its first seven run from 2130968801 to 2130968807 without gaps. STYLEABLE_m0
    // holds five of these at indices 8 to 12, missing 2130968803 and 2130968806.
    public static final int[] STYLEABLE_m5 = new int[]{2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969295,
            2130969298, 2130969344, 2130969345};
    public static final int[] STYLEABLE_n5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968964, 2130968965, 2130969035, 2130969036,
            2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969434, 2130969435, 2130969436,
            2130969440, 2130969466, 2130969467, 2130969468, 2130969470};
    public static final int[] STYLEABLE_o5 = new int[]{2130969319, 2130969320, 2130969321};
    public static final int[] STYLEABLE_p5 = new int[]{16843039, 2130968608, 2130968622, 2130968643, 2130968646, 2130968647, 2130968882, 2130969156};
    public static final int[] STYLEABLE_y5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969249};
    public static final int[] STYLEABLE_z5 = new int[]{16842960, 2130968792};
    public static final int[] STYLEABLE_A5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_B5 = new int[]{16843161};
    public static final int[] STYLEABLE_C5 = new int[]{2130968849};
    public static final int[] STYLEABLE_D5 = new int[]{16843044, 16843045, 16843074, 2130969307, 2130969326, 2130969358, 2130969359, 2130969361,
            2130969431, 2130969432, 2130969433, 2130969465, 2130969472, 2130969473};
    public static final int[] STYLEABLE_E5 = new int[]{2130969485};
    public static final int[] STYLEABLE_F5 = new int[]{16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_J5 = new int[]{2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969386,
            2130969387, 2130969388};
    // Sixteen entries. The first twelve values are in the smaller range and the last four in the
    // larger one. The last four are also shared with STYLEABLE_A.
    public static final int[] STYLEABLE_k6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968948, 2130968957, 2130969393, 2130969421};
    public static final int[] STYLEABLE_y6 = new int[]{2130969419};
    // 63 entries, indices 0 to 62. It is the shortest array shown that still accepts the highest
    // ID value, 62, which would read its last element 2130969354.
    public static final int[] STYLEABLE_A6 = new int[]{16842766, 16842906, 16843088, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
            2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968824, 2130968825,
            2130968826, 2130968827, 2130968828, 2130968829, 2130968885, 2130968886, 2130968887, 2130968888,
            2130968889, 2130968890, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
            2130968900, 2130968903, 2130968968, 2130968969, 2130968970, 2130968971, 2130968978, 2130968979,
            2130968980, 2130968981, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969228,
            2130969229, 2130969230, 2130969251, 2130969252, 2130969253, 2130969295, 2130969298, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969352, 2130969353, 2130969354};
    // Three entries. 16842804 at index 0 here is also at index 0 in STYLEABLE_z, STYLEABLE_A,
    // STYLEABLE_o0, STYLEABLE_a4 and STYLEABLE_P7.
    public static final int[] STYLEABLE_K7 = new int[]{16842804, 2130968891, 2130968892};
    public static final int[] STYLEABLE_O7 = new int[]{16842927, 16843072, 2130968692, 2130968758, 2130968759, 2130968795, 2130968796, 2130968797,
            2130968798, 2130968799, 2130968800, 2130969125, 2130969126, 2130969157, 2130969165, 2130969187,
            2130969188, 2130969249, 2130969348, 2130969349, 2130969350, 2130969443, 2130969445, 2130969446,
            2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452};
    public static final int[] STYLEABLE_P7 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968646};
    // Eleven entries: 16843552 through 16843560 without gaps, then 16843770 and 16843840. Unlike
    // STYLEABLE_x2, it has no 16843551, so each shared value sits one index lower here than in x2.
    public static final int[] STYLEABLE_Q7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    public static final int[] STYLEABLE_R7 = new int[]{16842960, 2130968635, 2130968788, 2130968789, 2130968878, 2130969041, 2130969178, 2130969220,
            2130969329, 2130969474, 2130969476};
    public static final int[] STYLEABLE_S7 = new int[]{2130968792, 2130969267, 2130969268, 2130969269, 2130969270};
    public static final int[] STYLEABLE_T7 = new int[]{16842752, 16842970, 2130969207, 2130969210, 2130969423};
    // Three entries. 2130968646 and 2130968647 are at 1 and 2 here, at 1 and 2 in STYLEABLE_P1, at
    // 4 and 5 in STYLEABLE_p5, and at 6 and 7 in STYLEABLE_L2.
    public static final int[] STYLEABLE_U7 = new int[]{16842964, 2130968646, 2130968647};
    // Single entry 16842948. It is index 0 in STYLEABLE_y1, STYLEABLE_z1, STYLEABLE_B1,
    // STYLEABLE_C2 and STYLEABLE_V4, but index 1 in STYLEABLE_D2.
    public static final int[] STYLEABLE_V7 = new int[]{16842948};
    // Three entries. 16842960 is at index 0 here but at index 1 in STYLEABLE_i, STYLEABLE_y1 and
    // STYLEABLE_R7.
    public static final int[] STYLEABLE_W7 = new int[]{16842960, 16842994, 16842995};
}
