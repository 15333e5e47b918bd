/*
 * Builds fixed tables of Android attribute resource IDs, one public static final int array per
 * field, shaped like styleable arrays: a TypedArray obtained with one of them holds at index i the
 * value for entry i, so each array's order is its contract. The class declares no methods; all
 * work happens once in static initialization, which creates the arrays in declaration order and
 * ends by taking the three array objects that R.styleable already holds. An ID can occur in
 * several tables at different positions, so an index is only meaningful together with the array it
 * came from. Within each table shown the IDs ascend, and every 0x0101 entry comes before the
 * 0x7f04 ones.
 */
package app.attrs2;

/**
 * Being abstract with only static members, it cannot be created with new; callers use
 * StyleableAttrIds.someField directly. Arrays are never compile-time constants, so the first read
 * of any field initializes the whole class, allocating every table and resolving the R.styleable
 * references. The final modifier fixes only each reference, not the elements, so every reader must
 * treat the contents as read-only. A write would be seen by every other user of the same array.
 */
public abstract class StyleableAttrIds  {
    /**
     * 29 entries, indices 0 to 28, ascending from 0x7f040044 to 0x7f04040f. Worked example:
     * 0x7f04014f sits at index 12 here. Adding a new ID below it in sorted place would move it to
     * index 13, and a caller still reading index 12 would get 0x7f040134's slot instead. Any edit
     * here therefore means rechecking every index used against this table.
     */
    public static final int[] attrIdsLowerA ={
        0x7f040044,
        0x7f04004b,
        0x7f04004c,
        0x7f0400f6,
        0x7f0400f7,
        0x7f0400f8,
        0x7f0400f9,
        0x7f0400fa,
        0x7f0400fb,
        0x7f040121,
        0x7f040133,
        0x7f040134,
        0x7f04014f,
        0x7f0401a7,
        0x7f0401ae,
        0x7f0401b4,
        0x7f0401b5,
        0x7f0401b8,
        0x7f0401cc,
        0x7f0401df,
        0x7f040264,
        0x7f0402c8,
        0x7f0402f8,
        0x7f040301,
        0x7f040302,
        0x7f040398,
        0x7f04039b,
        0x7f040405,
        0x7f04040f
        };
    /**
     * Single entry, so 0 is the only valid index. 0x010100b3 also opens attrIdsUpperW,
     * attrIdsLowerH0 and attrIdsUpperB0 at index 0. Those are separate array objects, so changing
     * this one leaves them as they are.
     */
    public static final int[] attrIdsLowerB ={
        0x010100b3
        };
    /**
     * Single entry 0x0101013f. The same ID is index 0 of attrIdsUpperB, index 11 of attrIdsUpperP
     * and index 3 of attrIdsUpperZ1, which is why a position taken from one of those tables cannot
     * be reused with this one.
     */
    public static final int[] attrIdsLowerC ={
        0x0101013f
        };
    /**
     * Zero length: a TypedArray obtained with it has length 0 and no index that can be read. Each
     * new int[0] in the class is its own object, so attrIdsLowerD == attrIdsLowerN is false even
     * though both are empty.
     */
    public static final int[] attrIdsLowerD =new int[0];
    /**
     * Six entries. Indices 0 and 1 hold the same IDs as indices 0 and 1 of attrIdsLowerA, but
     * 0x7f0400ce at index 2 has no counterpart there, so the positions part ways. For example,
     * 0x7f0401a7 is index 3 here but index 13 in attrIdsLowerA, and 0x7f04039b is index 4 here but
     * 26 there.
     */
    public static final int[] attrIdsLowerE ={
        0x7f040044,
        0x7f04004b,
        0x7f0400ce,
        0x7f0401a7,
        0x7f04039b,
        0x7f04040f
        };
    /**
     * Two ascending entries; only indices 0 and 1 are in range for a TypedArray built on it.
     */
    public static final int[] attrIdsLowerF ={
        0x7f040163,
        0x7f0401d2
        };
    /**
     * Eight entries: one 0x0101 ID at index 0 ahead of seven 0x7f04 IDs, as ascending order puts
     * them. 0x010100f2 recurs at index 1 of both attrIdsLowerH2 and attrIdsUpperR1, again at a
     * different position than here.
     */
    public static final int[] attrIdsLowerG ={
        0x010100f2,
        0x7f04007d,
        0x7f04007e,
        0x7f040257,
        0x7f040258,
        0x7f0402c4,
        0x7f040356,
        0x7f040358
        };
    /**
     * Six 0x0101 IDs and no others. attrIdsUpperJ1 holds exactly these six in the same order, so
     * indices 0 to 5 agree between the two. They are still two arrays, and an edit to one does not
     * reach the other.
     */
    public static final int[] attrIdsLowerH ={
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
        };
    /**
     * Two entries. 0x01010199 is index 1 here, index 0 of attrIdsLowerJ and the whole of
     * attrIdsUpperK1, so the same ID is read at index 1 or 0 depending on which table built the
     * TypedArray.
     */
    public static final int[] attrIdsLowerI ={
        0x010100d0,
        0x01010199
        };
    /**
     * Four entries: 0x01010199 at index 0, then the consecutive IDs 0x01010449 to 0x0101044b at
     * indices 1 to 3, so index i for i from 1 to 3 is 0x01010448 + i.
     */
    public static final int[] attrIdsLowerJ ={
        0x01010199,
        0x01010449,
        0x0101044a,
        0x0101044b
        };
    /**
     * Eight entries, with three 0x0101 IDs before five 0x7f04 IDs. That is why 0x7f04014f lands at
     * index 3 here rather than at index 0.
     */
    public static final int[] attrIdsLowerK ={
        0x010100d4,
        0x0101048f,
        0x01010540,
        0x7f04014f,
        0x7f040164,
        0x7f04024d,
        0x7f04024e,
        0x7f040392
        };
    /**
     * Four entries in the range 0x7f04038c to 0x7f040390, with 0x7f04038e left out. Index 2 is
     * therefore 0x7f04038f, not the ID one past index 1. 0x7f04038e is found instead at index 9 of
     * attrIdsUpperO0.
     */
    public static final int[] attrIdsLowerL ={
        0x7f04038c,
        0x7f04038d,
        0x7f04038f,
        0x7f040390
        };
    /**
     * Two adjacent IDs, 0x7f040248 at index 0 and 0x7f040249 at index 1.
     */
    public static final int[] attrIdsLowerM ={
        0x7f040248,
        0x7f040249
        };
    /**
     * A second empty table, behaving like attrIdsLowerD: length 0 and nothing to index.
     */
    public static final int[] attrIdsLowerN =new int[0];
    /**
     * Four entries: the single 0x0101 ID at index 0, then three 0x7f04 IDs, of which 0x7f040403
     * and 0x7f040404 at indices 2 and 3 are adjacent.
     */
    public static final int[] attrIdsLowerO ={
        0x01010119,
        0x7f040383,
        0x7f040403,
        0x7f040404
        };
    /**
     * Four entries. 0x01010142 at index 0 appears again at index 2 of attrIdsUpperP1, where two
     * lower 0x0101 IDs precede it.
     */
    public static final int[] attrIdsLowerP ={
        0x01010142,
        0x7f0403fe,
        0x7f0403ff,
        0x7f040400
        };
    /**
     * Seven 0x0101 IDs and no 0x7f04 ones. 0x01010034 at index 0 also opens attrIdsLowerR,
     * attrIdsUpperF, attrIdsUpperU0, attrIdsUpperX1 and attrIdsUpperZ1. In each of those it is
     * likewise index 0, because no lower ID precedes it there.
     */
    public static final int[] attrIdsLowerQ ={
        0x01010034,
        0x0101016d,
        0x0101016e,
        0x0101016f,
        0x01010170,
        0x01010392,
        0x01010393
        };
    /**
     * 22 entries. 0x01010034 is at index 0, and 0x7f04003e to 0x7f040042 run at indices 1 to 5
     * before the jump to 0x7f04013f. Four IDs are shared with attrIdsUpperT1 at other positions:
     * 0x7f040193 and 0x7f04019c are indices 16 and 17 here but 12 and 13 there, and 0x7f0403c4 and
     * 0x7f0403e6 are 20 and 21 here but 14 and 15 there.
     */
    public static final int[] attrIdsLowerR ={
        0x01010034,
        0x7f04003e,
        0x7f04003f,
        0x7f040040,
        0x7f040041,
        0x7f040042,
        0x7f04013f,
        0x7f040140,
        0x7f040141,
        0x7f040142,
        0x7f040144,
        0x7f040145,
        0x7f040146,
        0x7f040147,
        0x7f040152,
        0x7f04017b,
        0x7f040193,
        0x7f04019c,
        0x7f0401f7,
        0x7f040250,
        0x7f0403c4,
        0x7f0403e6
        };
    /**
     * The longest table, 127 entries, indices 0 to 126. The 0x7f04 run starting at index 2 is not
     * gap-free: after 0x7f04000e at index 14 comes 0x7f040010 at index 15, not 16. The missing
     * 0x7f04000f is index 13 of attrIdsUpperZ0. Counting positions by ID arithmetic therefore
     * fails beyond index 14.
     */
    public static final int[] attrIdsLowerS ={
        0x01010057,
        0x010100ae,
        0x7f040002,
        0x7f040003,
        0x7f040004,
        0x7f040005,
        0x7f040006,
        0x7f040007,
        0x7f040008,
        0x7f040009,
        0x7f04000a,
        0x7f04000b,
        0x7f04000c,
        0x7f04000d,
        0x7f04000e,
        0x7f040010,
        0x7f040011,
        0x7f040012,
        0x7f040013,
        0x7f040014,
        0x7f040015,
        0x7f040016,
        0x7f040017,
        0x7f040018,
        0x7f040019,
        0x7f04001a,
        0x7f04001b,
        0x7f04001c,
        0x7f04001d,
        0x7f04001e,
        0x7f04001f,
        0x7f040020,
        0x7f040021,
        0x7f040022,
        0x7f040027,
        0x7f040028,
        0x7f040029,
        0x7f04002a,
        0x7f04002b,
        0x7f04003d,
        0x7f040065,
        0x7f040076,
        0x7f040077,
        0x7f040078,
        0x7f040079,
        0x7f04007a,
        0x7f040080,
        0x7f040081,
        0x7f04009b,
        0x7f0400a4,
        0x7f0400d6,
        0x7f0400d7,
        0x7f0400d8,
        0x7f0400d9,
        0x7f0400da,
        0x7f0400db,
        0x7f0400dc,
        0x7f0400e3,
        0x7f0400e4,
        0x7f0400eb,
        0x7f040105,
        0x7f040130,
        0x7f040131,
        0x7f040132,
        0x7f040138,
        0x7f04013a,
        0x7f040149,
        0x7f04014a,
        0x7f04014c,
        0x7f04014d,
        0x7f04014e,
        0x7f0401b4,
        0x7f0401c6,
        0x7f040253,
        0x7f040254,
        0x7f040255,
        0x7f040256,
        0x7f040259,
        0x7f04025a,
        0x7f04025b,
        0x7f04025c,
        0x7f04025d,
        0x7f04025e,
        0x7f04025f,
        0x7f040260,
        0x7f040261,
        0x7f0402e1,
        0x7f0402e2,
        0x7f0402e3,
        0x7f0402f7,
        0x7f0402f9,
        0x7f04030e,
        0x7f040310,
        0x7f040311,
        0x7f040312,
        0x7f04032b,
        0x7f04032c,
        0x7f04032d,
        0x7f04032e,
        0x7f04036c,
        0x7f04036d,
        0x7f0403a3,
        0x7f0403cf,
        0x7f0403d1,
        0x7f0403d2,
        0x7f0403d3,
        0x7f0403d5,
        0x7f0403d6,
        0x7f0403d7,
        0x7f0403d8,
        0x7f0403e0,
        0x7f0403e1,
        0x7f040411,
        0x7f040412,
        0x7f040413,
        0x7f040414,
        0x7f040433,
        0x7f040443,
        0x7f040444,
        0x7f040445,
        0x7f040446,
        0x7f040447,
        0x7f040448,
        0x7f040449,
        0x7f04044a,
        0x7f04044b,
        0x7f04044c
        };
    /**
     * Seven ascending 0x7f04 entries, indices 0 to 6, with wide gaps between IDs, so no index can
     * be derived from an ID by arithmetic.
     */
    public static final int[] attrIdsLowerT ={
        0x7f040045,
        0x7f04004f,
        0x7f040051,
        0x7f0401b6,
        0x7f04029a,
        0x7f0402ce,
        0x7f040432
        };
    /**
     * Nine entries. 0x7f04041b at index 6 is also index 18 of attrIdsUpperE1, whose longer run of
     * lower IDs pushes it further along.
     */
    public static final int[] attrIdsLowerU ={
        0x01010139,
        0x7f0401ac,
        0x7f0401cd,
        0x7f0402a7,
        0x7f04034c,
        0x7f04034e,
        0x7f04041b,
        0x7f04041e,
        0x7f040420
        };
    /**
     * 13 gap-free consecutive IDs, so index i holds 0x7f040375 + i. Worked check: index 12 gives
     * 0x7f040375 + 12 = 0x7f040381, the last entry.
     */
    public static final int[] attrIdsLowerV ={
        0x7f040375,
        0x7f040376,
        0x7f040377,
        0x7f040378,
        0x7f040379,
        0x7f04037a,
        0x7f04037b,
        0x7f04037c,
        0x7f04037d,
        0x7f04037e,
        0x7f04037f,
        0x7f040380,
        0x7f040381
        };
    /**
     * 11 entries. Its last three, 0x7f0402da, 0x7f0402dc and 0x7f0402dd at indices 8 to 10, are
     * the whole of attrIdsLowerQ0, where they sit at 0 to 2. So index 9 here and index 1 there
     * name the same ID.
     */
    public static final int[] attrIdsLowerW ={
        0x7f04004d,
        0x7f04014f,
        0x7f04016f,
        0x7f040170,
        0x7f040171,
        0x7f040172,
        0x7f040173,
        0x7f0401af,
        0x7f0402da,
        0x7f0402dc,
        0x7f0402dd
        };
    /**
     * 12 entries. Indices 0 and 1 match attrIdsLowerW, holding 0x7f04004d and 0x7f04014f, but
     * index 2 differs: 0x7f0401d7 here against 0x7f04016f there. Indices beyond 1 cannot be shared
     * between the two tables.
     */
    public static final int[] attrIdsLowerX ={
        0x7f04004d,
        0x7f04014f,
        0x7f0401d7,
        0x7f0401da,
        0x7f0401dc,
        0x7f0401dd,
        0x7f0401e0,
        0x7f0401ec,
        0x7f0401ed,
        0x7f0401ee,
        0x7f0401f6,
        0x7f0402a4
        };
    /**
     * 13 entries. The run 0x7f040058 to 0x7f040060 skips 0x7f04005d, so 0x7f04005c is index 6 and
     * 0x7f04005e is index 7. The skipped ID forms its own one-entry table, attrIdsLowerY1.
     */
    public static final int[] attrIdsLowerY ={
        0x01010440,
        0x7f04004d,
        0x7f040058,
        0x7f040059,
        0x7f04005a,
        0x7f04005b,
        0x7f04005c,
        0x7f04005e,
        0x7f04005f,
        0x7f040060,
        0x7f0401a1,
        0x7f040332,
        0x7f040335
        };
    /**
     * Single entry, so 0 is the only valid index.
     */
    public static final int[] attrIdsLowerZ ={
        0x7f04002e
        };
    /**
     * Two entries. Field names in Java are case-sensitive, so attrIdsUpperA and attrIdsLowerA are
     * unrelated arrays of 2 and 29 entries; a one-letter case slip compiles and silently reads the
     * wrong table.
     */
    public static final int[] attrIdsUpperA ={
        0x7f04030c,
        0x7f04034b
        };
    /**
     * 13 entries. 0x7f0400fc to 0x7f040102 appear at indices 8 to 12 with 0x7f0400fe and
     * 0x7f040101 left out, while attrIdsUpperB1 has the full run at indices 0 to 6. For example,
     * 0x7f0400ff is index 10 here and index 3 there.
     */
    public static final int[] attrIdsUpperB ={
        0x0101013f,
        0x01010140,
        0x7f040084,
        0x7f040085,
        0x7f040086,
        0x7f040088,
        0x7f040089,
        0x7f04008a,
        0x7f0400fc,
        0x7f0400fd,
        0x7f0400ff,
        0x7f040100,
        0x7f040102
        };
    /**
     * Ten gap-free consecutive IDs: index i is 0x7f04008c + i, so index 9 is 0x7f040095.
     */
    public static final int[] attrIdsUpperC ={
        0x7f04008c,
        0x7f04008d,
        0x7f04008e,
        0x7f04008f,
        0x7f040090,
        0x7f040091,
        0x7f040092,
        0x7f040093,
        0x7f040094,
        0x7f040095
        };
    /**
     * Two entries, 0x7f040025 then 0x7f040096, at indices 0 and 1.
     */
    public static final int[] attrIdsUpperD ={
        0x7f040025,
        0x7f040096
        };
    /**
     * Four entries: one 0x0101 ID at index 0, then the consecutive 0x7f040098 to 0x7f04009a at
     * indices 1 to 3.
     */
    public static final int[] attrIdsUpperE ={
        0x01010108,
        0x7f040098,
        0x7f040099,
        0x7f04009a
        };
    /**
     * 42 entries. Seven 0x0101 IDs fill indices 0 to 6, so the first 0x7f04 ID, 0x7f04009e, is
     * index 7 and the last, 0x7f0403eb, is index 41.
     */
    public static final int[] attrIdsUpperF ={
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7f04009e,
        0x7f04009f,
        0x7f0400a2,
        0x7f0400a3,
        0x7f0400a5,
        0x7f0400a6,
        0x7f0400a7,
        0x7f0400a9,
        0x7f0400aa,
        0x7f0400ab,
        0x7f0400ac,
        0x7f0400ad,
        0x7f0400ae,
        0x7f0400af,
        0x7f0400b4,
        0x7f0400b5,
        0x7f0400b6,
        0x7f0400b8,
        0x7f0400c7,
        0x7f0400c8,
        0x7f0400c9,
        0x7f0400ca,
        0x7f0400cb,
        0x7f0400cc,
        0x7f0400cd,
        0x7f04015b,
        0x7f0401ad,
        0x7f0401b9,
        0x7f0401bd,
        0x7f04031e,
        0x7f040332,
        0x7f040335,
        0x7f040353,
        0x7f0403e2,
        0x7f0403eb
        };
    /**
     * Seven entries. 0x7f04032f and 0x7f04035a are indices 4 and 6 here but 1 and 2 in
     * attrIdsUpperL0, which shares them without the IDs in between.
     */
    public static final int[] attrIdsUpperG ={
        0x7f04009d,
        0x7f0400b0,
        0x7f0400b1,
        0x7f0400b2,
        0x7f04032f,
        0x7f040359,
        0x7f04035a
        };
    /**
     * Four ascending entries, indices 0 to 3.
     */
    public static final int[] attrIdsUpperH ={
        0x7f040296,
        0x7f040300,
        0x7f040303,
        0x7f040305
        };
    /**
     * Three entries; 0x7f0401cf is absent, so 0x7f0401d0 is index 1. 0x7f0401cf appears at index 1
     * of attrIdsUpperC0.
     */
    public static final int[] attrIdsUpperI ={
        0x7f0401ce,
        0x7f0401d0,
        0x7f0401d1
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsUpperJ ={
        0x7f0400c3,
        0x7f0400c6
        };
    /**
     * Three entries. 0x7f040291 at index 1 is also the sole entry of attrIdsLowerQ1, where it is
     * read at index 0.
     */
    public static final int[] attrIdsUpperK ={
        0x7f0400c4,
        0x7f040291,
        0x7f040330
        };
    /**
     * 17 entries. The consecutive 0x7f040166 to 0x7f04016c occupy indices 3 to 9, so within that
     * stretch index i holds 0x7f040163 + i; outside it that formula fails.
     */
    public static final int[] attrIdsUpperL ={
        0x7f0400d2,
        0x7f0400d3,
        0x7f040103,
        0x7f040166,
        0x7f040167,
        0x7f040168,
        0x7f040169,
        0x7f04016a,
        0x7f04016b,
        0x7f04016c,
        0x7f04029f,
        0x7f040325,
        0x7f040327,
        0x7f040393,
        0x7f040405,
        0x7f040406,
        0x7f040410
        };
    /**
     * Two adjacent IDs at indices 0 and 1.
     */
    public static final int[] attrIdsUpperM ={
        0x7f040201,
        0x7f040202
        };
    /**
     * Five entries. 0x010101a5 at index 0 is also index 0 of attrIdsLowerO0.
     */
    public static final int[] attrIdsUpperN ={
        0x010101a5,
        0x0101031f,
        0x01010647,
        0x7f04002f,
        0x7f0401f3
        };
    /**
     * Four entries: one 0x0101 ID, then three 0x7f04 IDs.
     */
    public static final int[] attrIdsUpperO ={
        0x01010107,
        0x7f04007b,
        0x7f040082,
        0x7f040083
        };
    /**
     * 124 entries. Indices 0 to 33 match attrIdsUpperT exactly, but index 34 holds 0x7f0400f2 here
     * and 0x7f04013e there, so every later position differs between the two. A caller cannot swap
     * one table for the other without re-deriving its indices.
     */
    public static final int[] attrIdsUpperP ={
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f040032,
        0x7f040033,
        0x7f040053,
        0x7f040054,
        0x7f040055,
        0x7f040097,
        0x7f0400f1,
        0x7f0400f2,
        0x7f04013e,
        0x7f04017f,
        0x7f040180,
        0x7f040181,
        0x7f040182,
        0x7f040183,
        0x7f040184,
        0x7f040185,
        0x7f040186,
        0x7f040187,
        0x7f040188,
        0x7f040189,
        0x7f04018a,
        0x7f04018b,
        0x7f04018d,
        0x7f04018e,
        0x7f04018f,
        0x7f040190,
        0x7f040191,
        0x7f0401a3,
        0x7f040203,
        0x7f040204,
        0x7f040205,
        0x7f040206,
        0x7f040207,
        0x7f040208,
        0x7f040209,
        0x7f04020a,
        0x7f04020b,
        0x7f04020c,
        0x7f04020d,
        0x7f04020e,
        0x7f04020f,
        0x7f040210,
        0x7f040211,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f040215,
        0x7f040216,
        0x7f040217,
        0x7f040218,
        0x7f040219,
        0x7f04021a,
        0x7f04021b,
        0x7f04021c,
        0x7f04021d,
        0x7f04021e,
        0x7f04021f,
        0x7f040220,
        0x7f040221,
        0x7f040222,
        0x7f040223,
        0x7f040224,
        0x7f040225,
        0x7f040226,
        0x7f040227,
        0x7f040228,
        0x7f040229,
        0x7f04022a,
        0x7f04022b,
        0x7f04022c,
        0x7f04022d,
        0x7f04022e,
        0x7f04022f,
        0x7f040230,
        0x7f040232,
        0x7f040233,
        0x7f040237,
        0x7f040238,
        0x7f040239,
        0x7f04023a,
        0x7f04023b,
        0x7f04023c,
        0x7f04023d,
        0x7f040240,
        0x7f04024c,
        0x7f0402bd,
        0x7f0402be,
        0x7f0402e9,
        0x7f0402f0,
        0x7f0402f5,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040423,
        0x7f040425,
        0x7f040427,
        0x7f040438
        };
    /**
     * 115 entries. Index 1 already differs from attrIdsUpperP (0x010100d5 here, 0x010100d0 there),
     * and 25 0x0101 IDs precede the first 0x7f04 one. So 0x7f040053 is index 25 here and index 29
     * in attrIdsUpperP, and 0x7f0400ee is index 34 here, while in attrIdsLowerJ2 it is index 0.
     */
    public static final int[] attrIdsUpperQ ={
        0x010100c4,
        0x010100d5,
        0x010100d6,
        0x010100d7,
        0x010100d8,
        0x010100d9,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f6,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010103b3,
        0x010103b4,
        0x010103b5,
        0x010103b6,
        0x01010440,
        0x0101053b,
        0x0101053c,
        0x7f040053,
        0x7f040054,
        0x7f040055,
        0x7f040097,
        0x7f0400bc,
        0x7f0400bd,
        0x7f0400be,
        0x7f0400bf,
        0x7f0400c0,
        0x7f0400ee,
        0x7f0400f1,
        0x7f0400f2,
        0x7f04017f,
        0x7f040180,
        0x7f040181,
        0x7f040182,
        0x7f040183,
        0x7f040184,
        0x7f040185,
        0x7f040186,
        0x7f040187,
        0x7f040188,
        0x7f040189,
        0x7f04018a,
        0x7f04018b,
        0x7f04018d,
        0x7f04018e,
        0x7f04018f,
        0x7f040190,
        0x7f040191,
        0x7f0401a3,
        0x7f0401f9,
        0x7f040203,
        0x7f040204,
        0x7f040205,
        0x7f040206,
        0x7f040207,
        0x7f040208,
        0x7f040209,
        0x7f04020a,
        0x7f04020b,
        0x7f04020c,
        0x7f04020d,
        0x7f04020e,
        0x7f04020f,
        0x7f040210,
        0x7f040211,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f040215,
        0x7f040216,
        0x7f040217,
        0x7f040218,
        0x7f040219,
        0x7f04021a,
        0x7f04021b,
        0x7f04021c,
        0x7f04021d,
        0x7f04021e,
        0x7f04021f,
        0x7f040220,
        0x7f040221,
        0x7f040222,
        0x7f040223,
        0x7f040224,
        0x7f040225,
        0x7f040226,
        0x7f040227,
        0x7f040228,
        0x7f040229,
        0x7f04022a,
        0x7f04022b,
        0x7f04022c,
        0x7f04022d,
        0x7f04022e,
        0x7f04022f,
        0x7f040230,
        0x7f040232,
        0x7f040233,
        0x7f040237,
        0x7f040238,
        0x7f040239,
        0x7f04023a,
        0x7f04023b,
        0x7f04023c,
        0x7f04023d,
        0x7f040240,
        0x7f040246,
        0x7f04024c
        };
    /**
     * Four gap-free IDs: index i is 0x7f040313 + i.
     */
    public static final int[] attrIdsUpperR ={
        0x7f040313,
        0x7f040314,
        0x7f040315,
        0x7f040316
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsUpperS ={
        0x7f0400f4,
        0x7f0402f4
        };
    /**
     * 108 entries. Besides dropping 0x7f0400f2 at index 34, it also skips 0x7f040206 to 0x7f040208
     * after 0x7f040205. So the gap against attrIdsUpperP keeps widening: 0x7f04013e is index 34
     * here and 35 there.
     */
    public static final int[] attrIdsUpperT ={
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f040032,
        0x7f040033,
        0x7f040053,
        0x7f040054,
        0x7f040055,
        0x7f040097,
        0x7f0400f1,
        0x7f04013e,
        0x7f04017f,
        0x7f040180,
        0x7f040181,
        0x7f040182,
        0x7f040183,
        0x7f040184,
        0x7f040185,
        0x7f040186,
        0x7f040187,
        0x7f040188,
        0x7f040189,
        0x7f04018a,
        0x7f04018b,
        0x7f04018d,
        0x7f04018e,
        0x7f04018f,
        0x7f040190,
        0x7f040191,
        0x7f0401a3,
        0x7f040203,
        0x7f040204,
        0x7f040205,
        0x7f040209,
        0x7f04020d,
        0x7f04020e,
        0x7f04020f,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f040215,
        0x7f040216,
        0x7f040217,
        0x7f040218,
        0x7f040219,
        0x7f04021a,
        0x7f04021b,
        0x7f04021c,
        0x7f04021d,
        0x7f040220,
        0x7f040225,
        0x7f040226,
        0x7f040229,
        0x7f04022a,
        0x7f04022b,
        0x7f04022c,
        0x7f04022d,
        0x7f04022e,
        0x7f04022f,
        0x7f040230,
        0x7f040232,
        0x7f040233,
        0x7f040237,
        0x7f040238,
        0x7f040239,
        0x7f04023a,
        0x7f04023b,
        0x7f04023c,
        0x7f04023d,
        0x7f040240,
        0x7f04024c,
        0x7f0402bd,
        0x7f0402be,
        0x7f0402bf,
        0x7f0402e9,
        0x7f0402f0,
        0x7f0402f5,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040423,
        0x7f040425,
        0x7f040427,
        0x7f040438
        };
    /**
     * 122 entries. It inserts 0x010101b5 and 0x010101b6 at indices 13 and 14, so 0x0101031f is
     * index 15 here but index 13 in attrIdsUpperP and attrIdsUpperT. Only indices 0 to 12 line up
     * with those tables.
     */
    public static final int[] attrIdsUpperU ={
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010101b5,
        0x010101b6,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f040032,
        0x7f040033,
        0x7f040053,
        0x7f040054,
        0x7f040055,
        0x7f040097,
        0x7f0400ed,
        0x7f0400f1,
        0x7f0400f2,
        0x7f04012f,
        0x7f04013e,
        0x7f04017f,
        0x7f040180,
        0x7f040181,
        0x7f040182,
        0x7f040183,
        0x7f040184,
        0x7f040185,
        0x7f040186,
        0x7f040187,
        0x7f040188,
        0x7f040189,
        0x7f04018a,
        0x7f04018b,
        0x7f04018d,
        0x7f04018e,
        0x7f04018f,
        0x7f040190,
        0x7f040191,
        0x7f0401a3,
        0x7f040203,
        0x7f040204,
        0x7f040205,
        0x7f040206,
        0x7f040207,
        0x7f040208,
        0x7f040209,
        0x7f04020a,
        0x7f04020b,
        0x7f04020c,
        0x7f04020d,
        0x7f04020e,
        0x7f04020f,
        0x7f040210,
        0x7f040211,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f040216,
        0x7f040217,
        0x7f040218,
        0x7f040219,
        0x7f04021a,
        0x7f04021b,
        0x7f04021c,
        0x7f04021d,
        0x7f04021e,
        0x7f04021f,
        0x7f040220,
        0x7f040221,
        0x7f040222,
        0x7f040223,
        0x7f040224,
        0x7f040225,
        0x7f040226,
        0x7f040227,
        0x7f040228,
        0x7f040229,
        0x7f04022a,
        0x7f04022b,
        0x7f04022d,
        0x7f04022e,
        0x7f04022f,
        0x7f040230,
        0x7f040232,
        0x7f040233,
        0x7f040237,
        0x7f040238,
        0x7f040239,
        0x7f04023a,
        0x7f04023b,
        0x7f04023c,
        0x7f04023d,
        0x7f040240,
        0x7f04024c,
        0x7f0402bd,
        0x7f0402be,
        0x7f0402e9,
        0x7f0402f0,
        0x7f0402f5,
        0x7f040308,
        0x7f040425,
        0x7f040427
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsUpperV ={
        0x7f0401f2,
        0x7f040391
        };
    /**
     * Seven entries: 0x010100b3 at index 0, then six 0x7f04 IDs.
     */
    public static final int[] attrIdsUpperW ={
        0x010100b3,
        0x7f0401fe,
        0x7f0401ff,
        0x7f040200,
        0x7f040231,
        0x7f04023e,
        0x7f04023f
        };
    /**
     * Five ascending 0x7f04 entries, indices 0 to 4.
     */
    public static final int[] attrIdsUpperX ={
        0x7f0401d6,
        0x7f0402a0,
        0x7f0402aa,
        0x7f040309,
        0x7f040451
        };
    /**
     * 11 entries. 0x7f04011b to 0x7f040120 run at indices 1 to 6, and 0x7f040121 is skipped, so
     * 0x7f040122 is index 7. The skipped ID is index 9 of attrIdsLowerA.
     */
    public static final int[] attrIdsUpperY ={
        0x7f04003b,
        0x7f04011b,
        0x7f04011c,
        0x7f04011d,
        0x7f04011e,
        0x7f04011f,
        0x7f040120,
        0x7f040122,
        0x7f040123,
        0x7f040124,
        0x7f0402a5
        };
    /**
     * Eight ascending 0x7f04 entries. 0x7f040143 at index 4 fills the gap that attrIdsLowerR
     * leaves between 0x7f040142 and 0x7f040144.
     */
    public static final int[] attrIdsUpperZ ={
        0x7f040038,
        0x7f040039,
        0x7f040052,
        0x7f0400d5,
        0x7f040143,
        0x7f0401a0,
        0x7f04036b,
        0x7f0403f2
        };
    /**
     * Six entries. 0x7f04014f is index 1 here, one of several positions it takes across the
     * tables: 12 in attrIdsLowerA, 3 in attrIdsLowerK and 9 in attrIdsUpperK0.
     */
    public static final int[] attrIdsLowerA0 ={
        0x7f0400d1,
        0x7f04014f,
        0x7f04016d,
        0x7f0401ad,
        0x7f040353,
        0x7f040357
        };
    /**
     * Two adjacent IDs. attrIdsLowerF0 holds only the first, 0x7f040056, so index 0 reads the same
     * ID in both, while index 1 exists only here.
     */
    public static final int[] attrIdsLowerB0 ={
        0x7f040056,
        0x7f040057
        };
    /**
     * 12 ascending 0x7f04 entries. 0x7f040135 to 0x7f040137 at indices 2 to 4 and 0x7f04034f to
     * 0x7f040351 at 9 to 11 are the only consecutive runs.
     */
    public static final int[] attrIdsLowerC0 ={
        0x7f04002c,
        0x7f04002d,
        0x7f040135,
        0x7f040136,
        0x7f040137,
        0x7f04017c,
        0x7f04017d,
        0x7f0401ef,
        0x7f04029e,
        0x7f04034f,
        0x7f040350,
        0x7f040351
        };
    /**
     * Ten entries. 0x7f040234 to 0x7f040236 and 0x7f040241 to 0x7f040244 form runs at indices 1 to
     * 3 and 4 to 7.
     */
    public static final int[] attrIdsLowerD0 ={
        0x7f0401fd,
        0x7f040234,
        0x7f040235,
        0x7f040236,
        0x7f040241,
        0x7f040242,
        0x7f040243,
        0x7f040244,
        0x7f040247,
        0x7f04024b
        };
    /**
     * 17 entries. 0x7f040332 and 0x7f040335 sit at indices 13 and 14; the same pair forms all of
     * attrIdsUpperS0 at indices 0 and 1.
     */
    public static final int[] attrIdsLowerE0 ={
        0x0101000e,
        0x7f04004d,
        0x7f04004e,
        0x7f040064,
        0x7f04014f,
        0x7f04015b,
        0x7f040174,
        0x7f040175,
        0x7f0401ad,
        0x7f0401b7,
        0x7f04029d,
        0x7f0402ff,
        0x7f04031e,
        0x7f040332,
        0x7f040335,
        0x7f040353,
        0x7f04042f
        };
    /**
     * Single entry, matching index 0 of attrIdsLowerB0.
     */
    public static final int[] attrIdsLowerF0 ={
        0x7f040056
        };
    /**
     * Seven entries: two 0x0101 IDs, then five 0x7f04 IDs.
     */
    public static final int[] attrIdsLowerG0 ={
        0x010100af,
        0x010100c4,
        0x7f040129,
        0x7f0401e8,
        0x7f0401fa,
        0x7f040251,
        0x7f040442
        };
    /**
     * Three entries, led by 0x010100b3 at index 0.
     */
    public static final int[] attrIdsLowerH0 ={
        0x010100b3,
        0x7f040245,
        0x7f04024a
        };
    /**
     * Seven gap-free IDs: index i is 0x7f040194 + i, so index 6 is 0x7f04019a.
     */
    public static final int[] attrIdsLowerI0 ={
        0x7f040194,
        0x7f040195,
        0x7f040196,
        0x7f040197,
        0x7f040198,
        0x7f040199,
        0x7f04019a
        };
    /**
     * Ten entries. Five 0x0101 IDs fill indices 0 to 4, so 0x7f040192 starts the 0x7f04 part at
     * index 5.
     */
    public static final int[] attrIdsLowerJ0 ={
        0x01010532,
        0x01010533,
        0x0101053f,
        0x0101056f,
        0x01010570,
        0x7f040192,
        0x7f04019b,
        0x7f04019c,
        0x7f04019d,
        0x7f04042c
        };
    /**
     * Three entries, two 0x0101 IDs before one 0x7f04 ID.
     */
    public static final int[] attrIdsLowerK0 ={
        0x01010109,
        0x01010200,
        0x7f04019e
        };
    /**
     * Three entries. attrIdsLowerM0 is this table without 0x010100d0, so 0x010100d1 is index 2
     * here but index 1 there.
     */
    public static final int[] attrIdsLowerL0 ={
        0x01010003,
        0x010100d0,
        0x010100d1
        };
    /**
     * Two entries; index 0 matches attrIdsLowerL0, and index 1 does not.
     */
    public static final int[] attrIdsLowerM0 ={
        0x01010003,
        0x010100d1
        };
    /**
     * 12 entries, all 0x0101 IDs; 0x01010510 to 0x01010513 fill indices 8 to 11.
     */
    public static final int[] attrIdsLowerN0 ={
        0x0101019d,
        0x0101019e,
        0x010101a1,
        0x010101a2,
        0x010101a3,
        0x010101a4,
        0x01010201,
        0x0101020b,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513
        };
    /**
     * Two entries; 0x010101a5 at index 0 also opens attrIdsUpperN.
     */
    public static final int[] attrIdsLowerO0 ={
        0x010101a5,
        0x01010514
        };
    /**
     * 14 ascending 0x7f04 entries; 0x7f0401c7 to 0x7f0401ca fill indices 5 to 8.
     */
    public static final int[] attrIdsLowerP0 ={
        0x7f040031,
        0x7f040061,
        0x7f040075,
        0x7f040104,
        0x7f040118,
        0x7f0401c7,
        0x7f0401c8,
        0x7f0401c9,
        0x7f0401ca,
        0x7f0402d8,
        0x7f040320,
        0x7f040321,
        0x7f040322,
        0x7f04043b
        };
    /**
     * Three entries equal to indices 8 to 10 of attrIdsLowerW, read here at indices 0 to 2.
     */
    public static final int[] attrIdsLowerQ0 ={
        0x7f0402da,
        0x7f0402dc,
        0x7f0402dd
        };
    /**
     * 19 entries. The ten consecutive IDs 0x0101031f to 0x01010328 fill indices 0 to 9.
     * attrIdsLowerS0 leaves out 0x01010320 and 0x01010321, so 0x01010322 is index 3 here and index
     * 1 there.
     */
    public static final int[] attrIdsLowerR0 ={
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f04011a,
        0x7f04019f,
        0x7f0402bd,
        0x7f0402bf,
        0x7f040423,
        0x7f040425,
        0x7f040427
        };
    /**
     * 21 entries. Indices 0 to 15 match attrIdsLowerX0, and both tables also have 21 entries, but
     * the tails differ: 0x7f04043d is index 16 here and 17 there, and only this table holds
     * 0x7f040441.
     */
    public static final int[] attrIdsLowerS0 ={
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f04011a,
        0x7f04019f,
        0x7f0402bd,
        0x7f0402bf,
        0x7f040425,
        0x7f040427,
        0x7f04043d,
        0x7f04043e,
        0x7f04043f,
        0x7f040440,
        0x7f040441
        };
    /**
     * Empty, as are the two tables that follow. Each is a distinct zero-length array, and a
     * TypedArray built from any of them has nothing to read.
     */
    public static final int[] attrIdsLowerT0 =new int[0];
    public static final int[] attrIdsLowerU0 =new int[0];
    public static final int[] attrIdsLowerV0 =new int[0];
    /**
     * 12 ascending 0x7f04 entries; 0x7f0402eb to 0x7f0402ee fill indices 7 to 10.
     */
    public static final int[] attrIdsLowerW0 ={
        0x7f04011a,
        0x7f04013e,
        0x7f04019f,
        0x7f0401f0,
        0x7f0402bf,
        0x7f0402e9,
        0x7f0402eb,
        0x7f0402ec,
        0x7f0402ed,
        0x7f0402ee,
        0x7f04035d,
        0x7f040425
        };
    /**
     * 21 entries. It shares indices 0 to 15 with attrIdsLowerS0, then runs 0x7f04043c to
     * 0x7f040440 at indices 16 to 20.
     */
    public static final int[] attrIdsLowerX0 ={
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f04011a,
        0x7f04019f,
        0x7f0402bd,
        0x7f0402bf,
        0x7f040425,
        0x7f040427,
        0x7f04043c,
        0x7f04043d,
        0x7f04043e,
        0x7f04043f,
        0x7f040440
        };
    /**
     * 13 ascending 0x7f04 entries, led by 0x7f04019f, which also occurs in attrIdsLowerR0,
     * attrIdsLowerS0 and attrIdsLowerX0 at index 13 or 11.
     */
    public static final int[] attrIdsLowerY0 ={
        0x7f04019f,
        0x7f0402bf,
        0x7f0402c0,
        0x7f0402c1,
        0x7f0402d0,
        0x7f0402d2,
        0x7f0402d3,
        0x7f040429,
        0x7f04042a,
        0x7f04042b,
        0x7f040435,
        0x7f040436,
        0x7f040437
        };
    /**
     * 76 entries. The 0x7f040203 run skips 0x7f040225, going from 0x7f040224 to 0x7f040226, so
     * positions after that point are one lower than a gap-free count would give.
     */
    public static final int[] attrIdsLowerZ0 ={
        0x010100c4,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x010103b5,
        0x010103b6,
        0x7f040053,
        0x7f040054,
        0x7f040055,
        0x7f040097,
        0x7f0400f1,
        0x7f0400f2,
        0x7f0401a3,
        0x7f040203,
        0x7f040204,
        0x7f040205,
        0x7f040206,
        0x7f040207,
        0x7f040208,
        0x7f040209,
        0x7f04020a,
        0x7f04020b,
        0x7f04020c,
        0x7f04020d,
        0x7f04020e,
        0x7f04020f,
        0x7f040210,
        0x7f040211,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f040215,
        0x7f040216,
        0x7f040217,
        0x7f040218,
        0x7f040219,
        0x7f04021a,
        0x7f04021b,
        0x7f04021c,
        0x7f04021d,
        0x7f04021e,
        0x7f04021f,
        0x7f040220,
        0x7f040221,
        0x7f040222,
        0x7f040223,
        0x7f040224,
        0x7f040226,
        0x7f040227,
        0x7f040228,
        0x7f040229,
        0x7f04022a,
        0x7f04022b,
        0x7f04022c,
        0x7f04022d,
        0x7f04022e,
        0x7f04022f,
        0x7f040230,
        0x7f040232,
        0x7f040233,
        0x7f040237,
        0x7f040238,
        0x7f040239,
        0x7f04023a,
        0x7f04023b,
        0x7f04023c,
        0x7f04023d,
        0x7f040240,
        0x7f04024c,
        0x7f04029b,
        0x7f0402a2,
        0x7f0402a6,
        0x7f0402ab
        };
    /**
     * Nine entries: five 0x0101 IDs at indices 0 to 4, then four 0x7f04 IDs.
     */
    public static final int[] attrIdsUpperA0 ={
        0x010100af,
        0x010100c4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7f040134,
        0x7f040139,
        0x7f0402a3,
        0x7f040352
        };
    /**
     * Four 0x0101 entries, led by 0x010100b3.
     */
    public static final int[] attrIdsUpperB0 ={
        0x010100b3,
        0x010100f4,
        0x010100f5,
        0x01010181
        };
    /**
     * Two entries; 0x7f0401cf at index 1 is the ID that attrIdsUpperI leaves out.
     */
    public static final int[] attrIdsUpperC0 ={
        0x7f0401cb,
        0x7f0401cf
        };
    /**
     * Two adjacent 0x0101 IDs at indices 0 and 1.
     */
    public static final int[] attrIdsUpperD0 ={
        0x010102ac,
        0x010102ad
        };
    /**
     * Three entries; 0x7f0401c4 and 0x7f0401c5 are adjacent at indices 1 and 2.
     */
    public static final int[] attrIdsUpperE0 ={
        0x7f0400b9,
        0x7f0401c4,
        0x7f0401c5
        };
    /**
     * 19 gap-free IDs: index i is 0x7f040267 + i, so index 18 is 0x7f040279.
     */
    public static final int[] attrIdsUpperF0 ={
        0x7f040267,
        0x7f040268,
        0x7f040269,
        0x7f04026a,
        0x7f04026b,
        0x7f04026c,
        0x7f04026d,
        0x7f04026e,
        0x7f04026f,
        0x7f040270,
        0x7f040271,
        0x7f040272,
        0x7f040273,
        0x7f040274,
        0x7f040275,
        0x7f040276,
        0x7f040277,
        0x7f040278,
        0x7f040279
        };
    /**
     * Two adjacent IDs at indices 0 and 1.
     */
    public static final int[] attrIdsUpperG0 ={
        0x7f040262,
        0x7f040263
        };
    /**
     * Four gap-free IDs 0x7f040046 to 0x7f040049 at indices 0 to 3.
     */
    public static final int[] attrIdsUpperH0 ={
        0x7f040046,
        0x7f040047,
        0x7f040048,
        0x7f040049
        };
    /**
     * Five gap-free IDs: index i is 0x7f04027a + i.
     */
    public static final int[] attrIdsUpperI0 ={
        0x7f04027a,
        0x7f04027b,
        0x7f04027c,
        0x7f04027d,
        0x7f04027e
        };
    /**
     * Single 0x0101 entry; the same ID is index 2 of attrIdsLowerZ1.
     */
    public static final int[] attrIdsUpperJ0 ={
        0x01010220
        };
    /**
     * 21 entries. Six 0x0101 IDs fill indices 0 to 5. 0x010101b7 to 0x010101ba sit at 1 to 4 here
     * but at 0 to 3 in attrIdsUpperN0, and 0x7f04014f lands at index 9.
     */
    public static final int[] attrIdsUpperK0 ={
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7f04004d,
        0x7f04004e,
        0x7f04010c,
        0x7f04014f,
        0x7f0401b8,
        0x7f0401ba,
        0x7f0401bb,
        0x7f0401bc,
        0x7f0401be,
        0x7f0401bf,
        0x7f04031e,
        0x7f040332,
        0x7f040335,
        0x7f040394,
        0x7f040395
        };
    /**
     * Three entries. 0x7f04032f and 0x7f04035a are indices 1 and 2 here but 4 and 6 in
     * attrIdsUpperG.
     */
    public static final int[] attrIdsUpperL0 ={
        0x7f04009c,
        0x7f04032f,
        0x7f04035a
        };
    /**
     * Ten entries; 0x7f040125 to 0x7f040128 fill indices 1 to 4, and 0x7f040452 to 0x7f040454 fill
     * 7 to 9.
     */
    public static final int[] attrIdsUpperM0 ={
        0x0101020d,
        0x7f040125,
        0x7f040126,
        0x7f040127,
        0x7f040128,
        0x7f0402cc,
        0x7f04030f,
        0x7f040452,
        0x7f040453,
        0x7f040454
        };
    /**
     * Ten entries; four 0x0101 IDs come first, so the first 0x7f04 ID is index 4.
     */
    public static final int[] attrIdsUpperN0 ={
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7f0401d8,
        0x7f0401e1,
        0x7f0401e2,
        0x7f0401e9,
        0x7f0401ea,
        0x7f0401ee
        };
    /**
     * 12 entries. 0x7f04038e at index 9 is the ID attrIdsLowerL omits.
     */
    public static final int[] attrIdsUpperO0 ={
        0x010101e5,
        0x7f040087,
        0x7f04009e,
        0x7f0400a0,
        0x7f0400a1,
        0x7f0400a2,
        0x7f04031e,
        0x7f040332,
        0x7f040335,
        0x7f04038e,
        0x7f040394,
        0x7f040395
        };
    /**
     * Two entries with the same contents as attrIdsUpperR0. The two are still separate objects, so
     * equality must be checked with Arrays.equals, not ==.
     */
    public static final int[] attrIdsUpperP0 ={
        0x7f040082,
        0x7f040430
        };
    public static final int[] attrIdsUpperQ0 =new int[0];
    /**
     * The same two IDs as attrIdsUpperP0; 0x7f040430 at index 1 is also the sole entry of
     * attrIdsUpperQ1.
     */
    public static final int[] attrIdsUpperR0 ={
        0x7f040082,
        0x7f040430
        };
    /**
     * Two entries, the same pair that sits at indices 13 and 14 of attrIdsLowerE0.
     */
    public static final int[] attrIdsUpperS0 ={
        0x7f040332,
        0x7f040335
        };
    /**
     * Three entries. It differs from attrIdsUpperU0 only at index 0, so indices 1 and 2 read the
     * same IDs in both tables.
     */
    public static final int[] attrIdsUpperT0 ={
        0x010104b6,
        0x0101057f,
        0x7f040250
        };
    /**
     * Three entries, led by 0x01010034; index 0 is the one position that differs from
     * attrIdsUpperT0.
     */
    public static final int[] attrIdsUpperU0 ={
        0x01010034,
        0x0101057f,
        0x7f040250
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsUpperV0 ={
        0x7f0400c5,
        0x7f0401f1
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsUpperW0 ={
        0x7f0402c7
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsUpperX0 ={
        0x7f04029c
        };
    /**
     * Six 0x0101 entries. 0x010101e0 at index 5 is absent from attrIdsUpperZ0, which jumps from
     * 0x010101df to 0x010101e1.
     */
    public static final int[] attrIdsUpperY0 ={
        0x0101000e,
        0x010100d0,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e0
        };
    /**
     * 23 entries. 13 0x0101 IDs fill indices 0 to 12, so 0x7f04000f opens the 0x7f04 part at index
     * 13.
     */
    public static final int[] attrIdsUpperZ0 ={
        0x01010002,
        0x0101000e,
        0x010100d0,
        0x01010106,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e1,
        0x010101e2,
        0x010101e3,
        0x010101e4,
        0x010101e5,
        0x0101026f,
        0x7f04000f,
        0x7f040023,
        0x7f040026,
        0x7f040030,
        0x7f0400f5,
        0x7f0401be,
        0x7f0401bf,
        0x7f0402cf,
        0x7f04034d,
        0x7f040416
        };
    /**
     * Nine entries. The consecutive 0x0101012c to 0x01010131 fill indices 1 to 6.
     */
    public static final int[] attrIdsLowerA1 ={
        0x010100ae,
        0x0101012c,
        0x0101012d,
        0x0101012e,
        0x0101012f,
        0x01010130,
        0x01010131,
        0x7f0402fe,
        0x7f040396
        };
    /**
     * Six gap-free IDs: index i is 0x7f0402ac + i.
     */
    public static final int[] attrIdsLowerB1 ={
        0x7f0402ac,
        0x7f0402ad,
        0x7f0402ae,
        0x7f0402af,
        0x7f0402b0,
        0x7f0402b1
        };
    /**
     * Ten ascending 0x7f04 entries; 0x7f040306 to 0x7f040308 fill indices 6 to 8.
     */
    public static final int[] attrIdsLowerC1 ={
        0x7f040032,
        0x7f040033,
        0x7f04013e,
        0x7f0402bc,
        0x7f0402be,
        0x7f0402e9,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040425
        };
    /**
     * Eight gap-free IDs: index i is 0x7f0402b3 + i, so index 7 is 0x7f0402ba.
     */
    public static final int[] attrIdsLowerD1 ={
        0x7f0402b3,
        0x7f0402b4,
        0x7f0402b5,
        0x7f0402b6,
        0x7f0402b7,
        0x7f0402b8,
        0x7f0402b9,
        0x7f0402ba
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsLowerE1 ={
        0x7f0402d1,
        0x7f0402d4
        };
    /**
     * 25 entries. Nine 0x0101 IDs fill indices 0 to 8, so 0x7f040062 starts the 0x7f04 part at
     * index 9.
     */
    public static final int[] attrIdsLowerF1 ={
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x010100af,
        0x0101014f,
        0x01010164,
        0x010103ac,
        0x01010535,
        0x7f040062,
        0x7f040063,
        0x7f040323,
        0x7f0403db,
        0x7f0403dc,
        0x7f0403dd,
        0x7f0403de,
        0x7f0403df,
        0x7f0403e7,
        0x7f0403e8,
        0x7f0403e9,
        0x7f0403ea,
        0x7f0403ec,
        0x7f0403ed,
        0x7f0403ee,
        0x7f0403ef
        };
    /**
     * Six ascending 0x7f04 entries, indices 0 to 5.
     */
    public static final int[] attrIdsLowerG1 ={
        0x7f040036,
        0x7f040119,
        0x7f0401f9,
        0x7f0402b2,
        0x7f0402bd,
        0x7f040354
        };
    /**
     * Two entries; 0x7f0401fb also appears in attrIdsLowerB2, at index 5.
     */
    public static final int[] attrIdsLowerH1 ={
        0x7f04012a,
        0x7f0401fb
        };
    /**
     * Three gap-free IDs 0x7f0403c1 to 0x7f0403c3.
     */
    public static final int[] attrIdsLowerI1 ={
        0x7f0403c1,
        0x7f0403c2,
        0x7f0403c3
        };
    /**
     * 23 entries. Three 0x0101 IDs come first, so 0x7f04014f is index 3, and the table ends with
     * 0x7f040332 and 0x7f040335 at indices 21 and 22.
     */
    public static final int[] attrIdsLowerJ1 ={
        0x010100d4,
        0x010100dd,
        0x0101011f,
        0x7f04014f,
        0x7f0401a6,
        0x7f0401d7,
        0x7f0401d9,
        0x7f0401db,
        0x7f0401dc,
        0x7f0401dd,
        0x7f0401de,
        0x7f0401e1,
        0x7f0401e2,
        0x7f0401e3,
        0x7f0401e4,
        0x7f0401e5,
        0x7f0401e6,
        0x7f0401e7,
        0x7f0401eb,
        0x7f0401ee,
        0x7f0402a4,
        0x7f040332,
        0x7f040335
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsLowerK1 ={
        0x7f0400c2,
        0x7f0403c0
        };
    /**
     * 19 ascending 0x7f04 entries. 0x7f040370 to 0x7f040374 fill indices 11 to 15.
     */
    public static final int[] attrIdsLowerL1 ={
        0x7f04003c,
        0x7f04013b,
        0x7f04013c,
        0x7f04013d,
        0x7f04024f,
        0x7f040297,
        0x7f0402a1,
        0x7f0402c3,
        0x7f0402ca,
        0x7f0402d6,
        0x7f04031f,
        0x7f040370,
        0x7f040371,
        0x7f040372,
        0x7f040373,
        0x7f040374,
        0x7f040417,
        0x7f040418,
        0x7f040419
        };
    /**
     * Four ascending 0x7f04 entries.
     */
    public static final int[] attrIdsLowerM1 ={
        0x7f0402c2,
        0x7f0402cd,
        0x7f04031c,
        0x7f04043a
        };
    /**
     * Three entries: two 0x0101 IDs, then 0x7f0402d7.
     */
    public static final int[] attrIdsLowerN1 ={
        0x01010176,
        0x010102c9,
        0x7f0402d7
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsLowerO1 ={
        0x7f04038b
        };
    /**
     * Five entries: two 0x0101 IDs, then three 0x7f04 IDs.
     */
    public static final int[] attrIdsLowerP1 ={
        0x010100dc,
        0x0101031f,
        0x7f040225,
        0x7f0402bd,
        0x7f040438
        };
    /**
     * Single entry, read at index 1 when attrIdsUpperK is used instead.
     */
    public static final int[] attrIdsLowerQ1 ={
        0x7f040291
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsLowerR1 ={
        0x7f0402a8,
        0x7f040431
        };
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] attrIdsLowerS1 ={
        0x7f0402d9,
        0x7f0402df
        };
    /**
     * 12 entries. 0x7f040176 to 0x7f04017a fill indices 3 to 7.
     */
    public static final int[] attrIdsLowerT1 ={
        0x010100c4,
        0x010100eb,
        0x010100f1,
        0x7f040176,
        0x7f040177,
        0x7f040178,
        0x7f040179,
        0x7f04017a,
        0x7f0401fc,
        0x7f04031d,
        0x7f040362,
        0x7f040384
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsLowerU1 ={
        0x7f0401d3
        };
    /**
     * Single entry 0x7f04035b. attrIdsLowerW1 holds the next ID, but in a separate table, so each
     * is read at index 0 of its own.
     */
    public static final int[] attrIdsLowerV1 ={
        0x7f04035b
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsLowerW1 ={
        0x7f04035c
        };
    /**
     * Eight gap-free IDs: index i is 0x7f040363 + i.
     */
    public static final int[] attrIdsLowerX1 ={
        0x7f040363,
        0x7f040364,
        0x7f040365,
        0x7f040366,
        0x7f040367,
        0x7f040368,
        0x7f040369,
        0x7f04036a
        };
    /**
     * Single entry, the ID that attrIdsLowerY skips.
     */
    public static final int[] attrIdsLowerY1 ={
        0x7f04005d
        };
    /**
     * 19 entries. Four 0x0101 IDs fill indices 0 to 3; 0x01010220 at index 2 is also the whole of
     * attrIdsUpperJ0.
     */
    public static final int[] attrIdsLowerZ1 ={
        0x010100da,
        0x0101011f,
        0x01010220,
        0x01010264,
        0x7f0400c7,
        0x7f0400ec,
        0x7f04012b,
        0x7f0401a2,
        0x7f0401c0,
        0x7f0401c1,
        0x7f0401f8,
        0x7f04030a,
        0x7f04030b,
        0x7f040328,
        0x7f040329,
        0x7f04032a,
        0x7f040397,
        0x7f04039f,
        0x7f040439
        };
    /**
     * Ten entries. 0x7f04010c is skipped, so 0x7f04010d is index 5; the skipped ID is index 8 of
     * attrIdsUpperK0.
     */
    public static final int[] attrIdsUpperA1 ={
        0x7f040107,
        0x7f040108,
        0x7f040109,
        0x7f04010a,
        0x7f04010b,
        0x7f04010d,
        0x7f04010e,
        0x7f04010f,
        0x7f040110,
        0x7f040111
        };
    /**
     * 11 entries. The full run 0x7f0400fc to 0x7f040102 fills indices 0 to 6, including the two
     * IDs attrIdsUpperB leaves out.
     */
    public static final int[] attrIdsUpperB1 ={
        0x7f0400fc,
        0x7f0400fd,
        0x7f0400fe,
        0x7f0400ff,
        0x7f040100,
        0x7f040101,
        0x7f040102,
        0x7f040332,
        0x7f040335,
        0x7f040394,
        0x7f040395
        };
    /**
     * 20 gap-free IDs: index i is 0x7f040337 + i, so index 19 is 0x7f04034a.
     */
    public static final int[] attrIdsUpperC1 ={
        0x7f040337,
        0x7f040338,
        0x7f040339,
        0x7f04033a,
        0x7f04033b,
        0x7f04033c,
        0x7f04033d,
        0x7f04033e,
        0x7f04033f,
        0x7f040340,
        0x7f040341,
        0x7f040342,
        0x7f040343,
        0x7f040344,
        0x7f040345,
        0x7f040346,
        0x7f040347,
        0x7f040348,
        0x7f040349,
        0x7f04034a
        };
    /**
     * Three ascending entries.
     */
    public static final int[] attrIdsUpperD1 ={
        0x7f04007f,
        0x7f0400e7,
        0x7f040324
        };
    /**
     * 22 entries. Five 0x0101 IDs fill indices 0 to 4, which puts 0x7f04041b at index 18.
     */
    public static final int[] attrIdsUpperE1 ={
        0x0101000e,
        0x01010024,
        0x01010146,
        0x010102de,
        0x010102df,
        0x7f0401a4,
        0x7f0401a5,
        0x7f0401f4,
        0x7f0401f5,
        0x7f0403f3,
        0x7f0403f4,
        0x7f0403f5,
        0x7f0403f6,
        0x7f0403f7,
        0x7f0403fb,
        0x7f0403fc,
        0x7f0403fd,
        0x7f040401,
        0x7f04041b,
        0x7f04041c,
        0x7f04041d,
        0x7f04041f
        };
    /**
     * Three gap-free IDs 0x7f04035f to 0x7f040361.
     */
    public static final int[] attrIdsUpperF1 ={
        0x7f04035f,
        0x7f040360,
        0x7f040361
        };
    /**
     * Eight entries. 0x7f04014f is index 6, after one 0x0101 ID and five lower 0x7f04 IDs.
     */
    public static final int[] attrIdsUpperG1 ={
        0x0101011f,
        0x7f040024,
        0x7f040034,
        0x7f04004a,
        0x7f04004d,
        0x7f04004e,
        0x7f04014f,
        0x7f040298
        };
    /**
     * Five entries: four 0x0101 IDs, then 0x7f0402f8 at index 4.
     */
    public static final int[] attrIdsUpperH1 ={
        0x010100b2,
        0x01010176,
        0x0101017b,
        0x01010262,
        0x7f0402f8
        };
    /**
     * Two entries. 0x7f0400f3 at index 1 is index 0 of attrIdsLowerD2.
     */
    public static final int[] attrIdsUpperI1 ={
        0x010100d0,
        0x7f0400f3
        };
    /**
     * Identical in content and order to attrIdsLowerH, so indices 0 to 5 agree; it is a separate
     * array object.
     */
    public static final int[] attrIdsUpperJ1 ={
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
        };
    /**
     * Single entry, the ID found at index 1 of attrIdsLowerI.
     */
    public static final int[] attrIdsUpperK1 ={
        0x01010199
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsUpperL1 ={
        0x7f04012c
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsUpperM1 ={
        0x7f040304
        };
    /**
     * Six ascending 0x7f04 entries.
     */
    public static final int[] attrIdsUpperN1 ={
        0x7f04003a,
        0x7f0402e0,
        0x7f04030d,
        0x7f040382,
        0x7f040402,
        0x7f040455
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsUpperO1 ={
        0x7f0403a0
        };
    /**
     * 14 entries. Three 0x0101 IDs fill indices 0 to 2; 0x7f0403f8 to 0x7f0403fa fill 8 to 10.
     */
    public static final int[] attrIdsUpperP1 ={
        0x01010124,
        0x01010125,
        0x01010142,
        0x7f040355,
        0x7f04036f,
        0x7f0403a1,
        0x7f0403a2,
        0x7f0403a4,
        0x7f0403f8,
        0x7f0403f9,
        0x7f0403fa,
        0x7f04041a,
        0x7f040421,
        0x7f040422
        };
    /**
     * Single entry 0x7f040430, which is index 1 in attrIdsUpperP0 and attrIdsUpperR0.
     */
    public static final int[] attrIdsUpperQ1 ={
        0x7f040430
        };
    /**
     * Three 0x0101 entries; 0x010100f2 at index 1 matches index 1 of attrIdsLowerH2.
     */
    public static final int[] attrIdsUpperR1 ={
        0x01010002,
        0x010100f2,
        0x0101014f
        };
    /**
     * 26 entries from 0x7f0403a5 with only 0x7f0403bc left out. So index i is 0x7f0403a5 + i up to
     * index 22 (0x7f0403bb), and from index 23 on it is 0x7f0403a6 + i.
     */
    public static final int[] attrIdsUpperS1 ={
        0x7f0403a5,
        0x7f0403a6,
        0x7f0403a7,
        0x7f0403a8,
        0x7f0403a9,
        0x7f0403aa,
        0x7f0403ab,
        0x7f0403ac,
        0x7f0403ad,
        0x7f0403ae,
        0x7f0403af,
        0x7f0403b0,
        0x7f0403b1,
        0x7f0403b2,
        0x7f0403b3,
        0x7f0403b4,
        0x7f0403b5,
        0x7f0403b6,
        0x7f0403b7,
        0x7f0403b8,
        0x7f0403b9,
        0x7f0403ba,
        0x7f0403bb,
        0x7f0403bd,
        0x7f0403be,
        0x7f0403bf
        };
    /**
     * 16 entries. Twelve 0x0101 IDs fill indices 0 to 11, and the four 0x7f04 IDs at 12 to 15
     * recur at other positions in attrIdsLowerR.
     */
    public static final int[] attrIdsUpperT1 ={
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f040193,
        0x7f04019c,
        0x7f0403c4,
        0x7f0403e6
        };
    /**
     * 14 entries. Nine 0x0101 IDs fill indices 0 to 8, so 0x7f040062 is index 9 here, as in
     * attrIdsLowerF1.
     */
    public static final int[] attrIdsUpperU1 ={
        0x01010095,
        0x01010096,
        0x01010097,
        0x0101014f,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x7f040062,
        0x7f040063,
        0x7f0403e3,
        0x7f0403e7,
        0x7f0403e8
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsUpperV1 ={
        0x7f0403e4
        };
    /**
     * 63 entries. Three 0x0101 IDs fill indices 0 to 2; 0x7f04006a to 0x7f040074 run gap-free at 3
     * to 13, so within that stretch index i is 0x7f040067 + i.
     */
    public static final int[] attrIdsUpperW1 ={
        0x0101000e,
        0x0101009a,
        0x01010150,
        0x7f04006a,
        0x7f04006b,
        0x7f04006c,
        0x7f04006d,
        0x7f04006e,
        0x7f04006f,
        0x7f040070,
        0x7f040071,
        0x7f040072,
        0x7f040073,
        0x7f040074,
        0x7f040112,
        0x7f040113,
        0x7f040114,
        0x7f040115,
        0x7f040116,
        0x7f040117,
        0x7f040153,
        0x7f040154,
        0x7f040155,
        0x7f040156,
        0x7f040157,
        0x7f040158,
        0x7f04015c,
        0x7f04015d,
        0x7f04015e,
        0x7f04015f,
        0x7f040160,
        0x7f040161,
        0x7f040162,
        0x7f040165,
        0x7f0401a8,
        0x7f0401a9,
        0x7f0401aa,
        0x7f0401ab,
        0x7f0401b0,
        0x7f0401b1,
        0x7f0401b2,
        0x7f0401b3,
        0x7f0402e4,
        0x7f0402e5,
        0x7f0402e6,
        0x7f0402e7,
        0x7f0402e8,
        0x7f0402f1,
        0x7f0402f2,
        0x7f0402f3,
        0x7f0402fb,
        0x7f0402fc,
        0x7f0402fd,
        0x7f040332,
        0x7f040335,
        0x7f040386,
        0x7f040387,
        0x7f040388,
        0x7f040389,
        0x7f04038a,
        0x7f04039c,
        0x7f04039d,
        0x7f04039e
        };
    /**
     * Three entries, led by 0x01010034.
     */
    public static final int[] attrIdsUpperX1 ={
        0x01010034,
        0x7f040159,
        0x7f04015a
        };
    /**
     * 30 entries. 0x7f0400f6 to 0x7f0400fb fill indices 5 to 10 here; they are indices 3 to 8 in
     * attrIdsLowerA, which has one fewer lower ID in front of them.
     */
    public static final int[] attrIdsUpperY1 ={
        0x010100af,
        0x01010140,
        0x7f04007c,
        0x7f0400cf,
        0x7f0400d0,
        0x7f0400f6,
        0x7f0400f7,
        0x7f0400f8,
        0x7f0400f9,
        0x7f0400fa,
        0x7f0400fb,
        0x7f040264,
        0x7f040265,
        0x7f040299,
        0x7f0402a4,
        0x7f0402c5,
        0x7f0402c6,
        0x7f0402f8,
        0x7f040398,
        0x7f040399,
        0x7f04039a,
        0x7f040405,
        0x7f040407,
        0x7f040408,
        0x7f040409,
        0x7f04040a,
        0x7f04040b,
        0x7f04040c,
        0x7f04040d,
        0x7f04040e
        };
    /**
     * Seven entries: six 0x0101 IDs, then 0x7f04004d at index 6.
     */
    public static final int[] attrIdsUpperZ1 ={
        0x01010034,
        0x010100d5,
        0x010100f6,
        0x0101013f,
        0x01010140,
        0x0101014f,
        0x7f04004d
        };
    /**
     * 12 entries. 0x01010320 to 0x01010328 fill indices 0 to 8 here but 1 to 9 in attrIdsLowerR0,
     * which also holds 0x0101031f.
     */
    public static final int[] attrIdsLowerA2 ={
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f040423
        };
    /**
     * 11 entries, one 0x0101 ID first.
     */
    public static final int[] attrIdsLowerB2 ={
        0x010100d0,
        0x7f040043,
        0x7f0400ef,
        0x7f0400f0,
        0x7f04014b,
        0x7f0401fb,
        0x7f0402bb,
        0x7f0402e9,
        0x7f040385,
        0x7f040424,
        0x7f040426
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsLowerC2 ={
        0x7f04042e
        };
    /**
     * Five entries; 0x7f040318 to 0x7f04031b fill indices 1 to 4.
     */
    public static final int[] attrIdsLowerD2 ={
        0x7f0400f3,
        0x7f040318,
        0x7f040319,
        0x7f04031a,
        0x7f04031b
        };
    /**
     * Five entries, led by 0x01010000.
     */
    public static final int[] attrIdsLowerE2 ={
        0x01010000,
        0x010100da,
        0x7f0402db,
        0x7f0402de,
        0x7f0403f0
        };
    /**
     * Three entries: one 0x0101 ID, then 0x7f04004d and 0x7f04004e.
     */
    public static final int[] attrIdsLowerF2 ={
        0x010100d4,
        0x7f04004d,
        0x7f04004e
        };
    /**
     * Single entry at index 0.
     */
    public static final int[] attrIdsLowerG2 ={
        0x010100c4
        };
    /**
     * Three 0x0101 entries.
     */
    public static final int[] attrIdsLowerH2 ={
        0x010100d0,
        0x010100f2,
        0x010100f3
        };
    /**
     * 15 entries; 0x7f040000 and 0x7f040001 sit at indices 1 and 2, after 0x010100d0.
     */
    public static final int[] attrIdsLowerI2 ={
        0x010100d0,
        0x7f040000,
        0x7f040001,
        0x7f0400c1,
        0x7f04014b,
        0x7f0401c2,
        0x7f0401c3,
        0x7f0402bb,
        0x7f0402bf,
        0x7f0402d5,
        0x7f0402e9,
        0x7f040331,
        0x7f040424,
        0x7f04042d,
        0x7f040434
        };
    /**
     * Single entry 0x7f0400ee, read at index 34 when attrIdsUpperQ is used instead.
     */
    public static final int[] attrIdsLowerJ2 ={
        0x7f0400ee
        };
    /**
     * Four entries. Together with the next two tables it splits 0x7f040456 to 0x7f04045f with no
     * ID in more than one of them: this table takes 0x7f040456, 0x7f040457, 0x7f040459 and
     * 0x7f04045c.
     */
    public static final int[] attrIdsLowerK2 ={
        0x7f040456,
        0x7f040457,
        0x7f040459,
        0x7f04045c
        };
    /**
     * Five entries, the share 0x7f040458, 0x7f04045a and 0x7f04045d to 0x7f04045f of the
     * 0x7f040456 to 0x7f04045f range.
     */
    public static final int[] attrIdsLowerL2 ={
        0x7f040458,
        0x7f04045a,
        0x7f04045d,
        0x7f04045e,
        0x7f04045f
        };
    /**
     * Single entry 0x7f04045b, the last ID of that range not held by the two tables before it.
     */
    public static final int[] attrIdsLowerM2 ={
        0x7f04045b
        };

    /**
     * The attributes of UsedProgressView: index 0 is progressColor.
     */
    public static final int[] usedProgressViewAttrs = gb.cydatra.R.styleable.UsedProgressView;
    /**
     * The attributes of CountControlView: 0 alwaysOpen, 1 maxValue, 2 minValue, 3 quantum,
     * 4 animationDistance.
     */
    public static final int[] COUNT_CONTROL_VIEW = gb.cydatra.R.styleable.CountControlView;
    /**
     * The search view attributes that AppCompat declares; SearchView reads iconifiedByDefault and
     * queryHint by their R.styleable indices.
     */
    public static final int[] SEARCH_VIEW = gb.cydatra.R.styleable.SearchView;
}
