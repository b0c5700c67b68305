/*
 * Gathers several unrelated roles behind one class: the byte `type` chosen at construction decides
 * what `target` holds, and the methods shared between roles switch on that code. The largest path
 * decodes QR codes. decodeMultiple scans rows for finder patterns, groups them into triples,
 * detects a grid for each and hands it to decodeWithRetry, which calls decodeMatrix once and again
 * on a mirrored grid if the first try fails. decodeMatrix reads codewords, corrects them through
 * its own `target`, and parses the mode segments into text. Other methods do float arithmetic on
 * bit patterns packed into longs and forward view calls to a wrapped AdComponentFrameLayout. The
 * rest handle menu and future callbacks, a shutdown sequence, provider lookup, connection setup
 * and pointer-entry merging.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An instance serves one role at a time. Most methods cast `target` to the class their role
 * expects, so calling a method on an instance built for a different role fails with
 * ClassCastException.
 */
public class MultiTypeHolder implements sx2, AdComponentViewParentApi, pt3, pb, lr3, h5, xt1, y84 {

    /**
     * Declared volatile, so a write from one thread is visible to later reads on other threads.
     */
    public static volatile MultiTypeHolder instance;

    /**
     * These five all carry type code 1 and differ only in their target. The two-argument
     * constructor stores both values as given and never runs the type switch.
     */
    public static final MultiTypeHolder BYTE_HOLDER = new MultiTypeHolder(new jb((byte) 16), (byte) 1);
    public static final MultiTypeHolder SHORT_HOLDER = new MultiTypeHolder(new sy1((byte) 16), (byte) 1);
    public static final MultiTypeHolder FLOAT_HOLDER = new MultiTypeHolder(new s13((byte) 16), (byte) 1);
    public static final MultiTypeHolder DOUBLE_HOLDER = new MultiTypeHolder(new zz2((byte) 16), (byte) 1);
    public static final MultiTypeHolder ARRAY_HOLDER = new MultiTypeHolder(new xk0(), (byte) 1);

    /**
     * Used as the fallback factory in constructor case 2 when the reflective lookup fails.
     */
    public static final uu1 ZERO_HOLDER = new uu1((byte) 1);

    /**
     * Zero-length arrays reused as toArray templates. decodeMultiple returns EMPTY_RESULTS when
     * nothing decodes, and a merged structured-append result gets EMPTY_RESULT_POINTS.
     */
    public static final dz3[] EMPTY_RESULTS = new dz3[0];
    public static final fz3[] EMPTY_RESULT_POINTS = new fz3[0];

    /**
     * Fixed at construction. It selects the branch taken in B, d, get, onFailure and onSuccess.
     */
    public final byte type;

    /**
     * Not final and role-specific. Its class depends on which constructor or type code built the
     * instance, and case 15 leaves it null.
     */
    public Object target;

    /**
     * Builds the target from the code alone. Codes without a case fall to the default and get an
     * empty HashSet, while 15 returns with target still null.
     */
    public MultiTypeHolder(byte type) {
        this.type = type;
        switch (type) {
            case 2: {
                cr3 defaultInstance = cr3.c;
                zx2 descriptorFactory;
                try {
                    // Looks up the class by name and calls its static getInstance with a null
                    // receiver. Any exception, including a missing class, is caught, so
                    // construction never fails on this step.
                    Class<?> factoryClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    descriptorFactory = (zx2) factoryClass.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    descriptorFactory = ZERO_HOLDER;
                }
                // Order matters for whoever reads pr2.a: uu1.b comes first and the descriptor
                // factory or its fallback second.
                zx2[] delegates = {uu1.b, descriptorFactory};
                pr2 compositeFactory = new pr2();
                compositeFactory.a = delegates;
                Charset charset = q82.a;
                target = compositeFactory;
                return;
            }
            case 3: {
                // Nests a type-13 holder whose target is a p13. decodeMultiple casts its own
                // target to MultiTypeHolder and calls decodeWithRetry on it, and decodeMatrix then
                // casts that holder's target to p13, so this is the shape that path expects.
                target = new MultiTypeHolder((byte) 13);
                return;
            }
            case 11: {
                target = new w43();
                return;
            }
            case 13: {
                target = new p13(fv1.h, (byte) 28);
                return;
            }
            case 15:
                return;
            case 23: {
                // The third argument turns on access order: iteration runs from least to most
                // recently accessed, and a get moves an entry to the end.
                target = new LinkedHashMap(0, 0.75f, true);
                return;
            }
            case 27: {
                // mergeEntries casts the target to dq2 and keeps per-id state in it across calls,
                // so it needs a holder built this way.
                target = new dq2(null);
                return;
            }
            default: {
                target = new HashSet();
                return;
            }
        }
    }

    /**
     * Non-null input gives a type-20 holder. For null it calls g34.n with the message and returns
     * null only if that call returns normally.
     */
    public static MultiTypeHolder wrap(Object instance) {
        if (instance != null) {
            return new MultiTypeHolder(instance, (byte) 20);
        }
        g34.n("instance cannot be null");
        return null;
    }

    /**
     * Skips the type switch entirely. The target is stored as passed and may be null.
     */
    public MultiTypeHolder(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Links the output back to this holder, so each references the other. writeMessage relies on
     * the target being this tl0 and passes this holder on to the schema.
     */
    public MultiTypeHolder(tl0 output) {
        type = 10;
        Charset charset = p82.a;
        target = output;
        output.a = this;
    }

    public MultiTypeHolder(k14 source) {
        type = 29;
        // Casts source.b to n27, so a different object there throws ClassCastException at
        // construction.
        target = (n27) source.b;
    }

    public MultiTypeHolder(BottomSheetBehavior delegate) {
        type = 8;
        target = delegate;
        new de(this, (byte) 2);
    }

    /**
     * The AtomicBoolean gives lock-free reads and updates of the flag when shared across threads.
     */
    public MultiTypeHolder(boolean initialValue) {
        type = 7;
        target = new AtomicBoolean(initialValue);
    }

    /**
     * Only the low 32 bits count as a float bit pattern, and higher bits are ignored. For example
     * 0x3F800000 and 0x13F800000 both give 1.0f.
     */
    public static float asFloat(long j) {
        return Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
    }

    /**
     * The int bits are sign-extended to long, so a negative sum has all high bits set. asFloat
     * masks them off, so the value round-trips. For example 1.0f + 2.0f gives 0x40400000.
     */
    public final long add(long j1, long j2) {
        return Float.floatToRawIntBits(asFloat(j1) + asFloat(j2));
    }

    /**
     * Each view method in this group passes its arguments unchanged to the matching static
     * accessor on the AdComponentFrameLayout held in target.
     */
    @Override
    public final void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) target, view);
    }

    @Override
    public final void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) target, view, i);
    }

    @Override
    public final void addView(View view, int i, android.view.ViewGroup.LayoutParams layoutParams2) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) target, view, i, layoutParams2);
    }

    @Override
    public final void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) target, view, i, i2);
    }

    @Override
    public final void addView(View view, android.view.ViewGroup.LayoutParams layoutParams2) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) target, view, layoutParams2);
    }

    /**
     * Magnitude of the float stored in the low half. The high half is ignored.
     */
    public final float abs(long j) {
        return Math.abs(asFloat(j));
    }

    @Override
    public final void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) target, view);
    }

    /**
     * Reads one QR symbol from the parser: unmasks the grid, reads codewords in zig-zag order,
     * splits and de-interleaves them into blocks, corrects each block, then parses the mode
     * segments. nq1 signals a format problem and xi0 a failed correction. Checked throwables leave
     * through sneakyThrow unchanged.
     */
    public final e21 decodeMatrix(v10 parser, Hashtable hashtable) {
        try {
            // The parser is asked for version and format twice. The first pair supplies the
            // codeword check, version number and EC level, and the second pair supplies the mask
            // index and the layout used to read the grid.
            fa5 version = parser.i();
            int ecLevelBits = parser.g().a;
            oq1 formatInfo = parser.g();
            fa5 readVersion = parser.i();
            int dataMask = pr5.I(8)[formatInfo.b];
            y10 bits = (y10) parser.c;
            // Only the width is read, so the loops assume a square grid.
            int gridSize = bits.b;
            // undo the data mask
            for (int row = 0; row < gridSize; row++) {
                for (int col = 0; col < gridSize; col++) {
                    if (pr5.a(dataMask, row, col)) {
                        bits.a(col, row);
                    }
                }
            }
            // Side length is 4 × version + 17. For example version 1 gives 21 and version 7 gives
            // 45.
            int versionSize = readVersion.a << 2;
            int dimension = versionSize + 17;
            int totalCodewords = readVersion.d;
            // marks the function patterns that carry no data
            y10 functionPattern = new y10(dimension, dimension);
            // Reserves the three corner regions that hold no data: 9 × 9 at the origin and 8-wide
            // strips from farEdge, which is the side length minus 8. For version 1, farEdge is 13,
            // and 13 + 8 reaches the edge at 21.
            functionPattern.d(0, 0, 9, 9);
            int farEdge = versionSize + 9;
            functionPattern.d(farEdge, 0, 8, 9);
            functionPattern.d(0, farEdge, 9, 8);
            int[] alignmentPatternCenters = readVersion.b;
            int numAlign = alignmentPatternCenters.length;
            // Reserves a 5 × 5 block starting 2 before each pair of alignment centers. The pairs
            // (first, first), (first, last) and (last, first) are skipped because they fall on
            // corner regions. With 3 centers, 6 of the 9 pairs are reserved.
            for (int x = 0; x < numAlign; x++) {
                int row = alignmentPatternCenters[x] - 2;
                for (int y = 0; y < numAlign; y++) {
                    if ((x != 0 || (y != 0 && y != numAlign - 1)) && (x != numAlign - 1 || y != 0)) {
                        functionPattern.d(alignmentPatternCenters[y] - 2, row, 5, 5);
                    }
                }
            }
            // Reserves the timing strips at index 6, each 4 × version long, starting after the
            // corner region.
            functionPattern.d(6, 9, 1, versionSize);
            functionPattern.d(9, 6, versionSize, 1);
            // Only versions 7 and above carry the two 6 × 3 version-information blocks, so smaller
            // symbols leave those cells as data.
            if (readVersion.a > 6) {
                int versionInfoStart = versionSize + 6;
                functionPattern.d(versionInfoStart, 0, 3, 6);
                functionPattern.d(0, versionInfoStart, 6, 3);
            }
            byte[] codewords = new byte[totalCodewords];
            int maxIndex = gridSize - 1;
            boolean readingUp = true;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // Walks two-column strips from the right edge, alternating upward and downward, and
            // shifts to column 5 on reaching column 6 so the timing column is never read. For side
            // 21 the strips are 20/19 through 8/7, then 5/4, 3/2 and 1/0.
            for (int column = maxIndex; column > 0; column -= 2) {
                if (column == 6) {
                    column--;
                }
                // Bits are packed most significant first, eight per codeword. A final run of fewer
                // than 8 bits is never stored.
                for (int count = 0; count < gridSize; count++) {
                    int row = readingUp ? maxIndex - count : count;
                    for (int offset = 0; offset < 2; offset++) {
                        int x = column - offset;
                        if (!functionPattern.b(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (bits.b(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= true;
            }
            // The number of full bytes read must match the version's codeword total exactly.
            if (resultOffset != totalCodewords) {
                throw nq1.a();
            }
            int versionTotalCodewords = version.d;
            byte versionNumber = version.a;
            // Blocks are built only when both version reads agree on the codeword total. Otherwise
            // g34.f() is called and null returned if it comes back.
            if (totalCodewords == versionTotalCodewords) {
                m57 ecBlocks = version.c[pr5.C(ecLevelBits)];
                ea5[] dataBlocks = (ea5[]) ecBlocks.b;
                byte ecCodewordsPerBlock = ecBlocks.a;
                // Each ea5 entry gives a block count (a) and the data codewords per block (b).
                // Every block also gets the shared EC count.
                int totalBlocks = 0;
                for (ea5 ecBlock : dataBlocks) {
                    totalBlocks += ecBlock.a;
                }
                m57[] result = new m57[totalBlocks];
                int numResultBlocks = 0;
                for (ea5 ecBlock : dataBlocks) {
                    for (int j = 0; j < ecBlock.a; j++) {
                        byte dataCount = ecBlock.b;
                        result[numResultBlocks] = new m57(dataCount, new byte[(ecCodewordsPerBlock + dataCount)]);
                        numResultBlocks++;
                    }
                }
                // Block lengths differ by at most one and shorter blocks come first. The scan from
                // the end finds the last block with the first block's length. For lengths 33, 33,
                // 34, 34 it stops at index 1, so longer blocks start at 2.
                int shorterBlocksTotalCodewords = ((byte[]) result[0].b).length;
                int longerBlocksStartAt = totalBlocks - 1;
                while (longerBlocksStartAt >= 0 && ((byte[]) result[longerBlocksStartAt].b).length != shorterBlocksTotalCodewords) {
                    longerBlocksStartAt--;
                }
                int longerBlocksStartAt2 = longerBlocksStartAt + 1;
                int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecCodewordsPerBlock;
                int k = 0;
                // De-interleaves in three passes: data codewords round-robin across all blocks,
                // then one extra data byte for each longer block, then EC codewords round-robin.
                // In the last pass longer blocks write one slot further on because their extra
                // data byte sits before the EC part.
                for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
                    for (int j = 0; j < numResultBlocks; j++) {
                        ((byte[]) result[j].b)[i] = codewords[k];
                        k++;
                    }
                }
                for (int j = longerBlocksStartAt2; j < numResultBlocks; j++) {
                    ((byte[]) result[j].b)[shorterBlocksNumDataCodewords] = codewords[k];
                    k++;
                }
                int l = ((byte[]) result[0].b).length;
                for (int i = shorterBlocksNumDataCodewords; i < l; i++) {
                    for (int j = 0; j < numResultBlocks; j++) {
                        ((byte[]) result[j].b)[j < longerBlocksStartAt2 ? i : i + 1] = codewords[k];
                        k++;
                    }
                }
                // The output holds only data codewords, so its size is the sum of each block's
                // data count.
                int totalBytes = 0;
                for (int i = 0; i < totalBlocks; i++) {
                    totalBytes += result[i].a;
                }
                byte[] res = new byte[totalBytes];
                int dataOffset = 0;
                for (int i = 0; i < totalBlocks; i++) {
                    m57 iBlock = result[i];
                    byte[] codewordBytes = (byte[]) iBlock.b;
                    byte numDataCodewords = iBlock.a;
                    int numCodewords = codewordBytes.length;
                    int[] dataWords = new int[numCodewords];
                    for (int j = 0; j < numCodewords; j++) {
                        dataWords[j] = codewordBytes[j] & 255;
                    }
                    int j;
                    try {
                        ((p13) this.target).s(dataWords, codewordBytes.length - numDataCodewords);
                        j = 0;
                    } catch (ev3 unused) {
                        xi0 checksumInstance = xi0.c;
                        throw (qt3.a ? new xi0() : xi0.c);
                    }
                    // Only the corrected data part is copied back and appended. EC bytes never
                    // reach res.
                    for (; j < numDataCodewords; j++) {
                        codewordBytes[j] = (byte) dataWords[j];
                    }
                    int j2 = 0;
                    while (j2 < numDataCodewords) {
                        res[dataOffset] = codewordBytes[j2];
                        j2++;
                        dataOffset++;
                    }
                }
                w10 bitSource = new w10();
                bitSource.c = res;
                StringBuilder stringBuilder = new StringBuilder(50);
                ArrayList byteSegments = new ArrayList(1);
                int symbolSequence = -1;
                int parityData = -1;
                boolean fc1InEffect = false;
                boolean hasFNC1first = false;
                boolean hasFNC1second = false;
                si0 currentCharacterSetECI = null;
                try {
                    yz2 mode;
                    do {
                        // With fewer than 4 bits left the stream counts as ended, so trailing
                        // padding finishes parsing without an error.
                        if (bitSource.m() < 4) {
                            mode = yz2.TERMINATOR;
                        } else {
                            // Maps the 4-bit mode indicator to a mode. Unlisted values throw
                            // IllegalArgumentException, which the catch below turns into nq1.
                            switch (bitSource.p(4)) {
                                case 0:
                                    mode = yz2.TERMINATOR;
                                    break;
                                case 1:
                                    mode = yz2.NUMERIC;
                                    break;
                                case 2:
                                    mode = yz2.ALPHANUMERIC;
                                    break;
                                case 3:
                                    mode = yz2.STRUCTURED_APPEND;
                                    break;
                                case 4:
                                    mode = yz2.BYTE;
                                    break;
                                case 5:
                                    mode = yz2.FNC1_FIRST_POSITION;
                                    break;
                                case 7:
                                    mode = yz2.ECI;
                                    break;
                                case 8:
                                    mode = yz2.KANJI;
                                    break;
                                case 9:
                                    mode = yz2.FNC1_SECOND_POSITION;
                                    break;
                                case 13:
                                    mode = yz2.HANZI;
                                    break;
                                default:
                                    throw new IllegalArgumentException();
                            }
                        }
                        int[] characterCountBits = mode.a;
                        // Dispatch uses the enum's ordinal, so these case numbers depend on yz2's
                        // declaration order. Reordering the enum would silently change which
                        // branch runs.
                        switch (mode.ordinal()) {
                            case 0:
                                break;
                            case 3: {
                                // Structured append needs 16 bits: an 8-bit sequence value
                                // followed by 8 parity bits. Less than that is a format error.
                                if (bitSource.m() < 16) {
                                    throw nq1.a();
                                }
                                symbolSequence = bitSource.p(8);
                                parityData = bitSource.p(8);
                                break;
                            }
                            case 5: {
                                // The ECI designator is 1 to 3 bytes, chosen by its leading bits.
                                // Bit 7 clear gives 7 bits; binary 10 gives 14 bits; binary 110
                                // gives 21 bits. For example 0x1A gives 26, and 0x81 followed by
                                // 0x02 gives (1 << 8) | 2 = 258.
                                int firstByte = bitSource.p(8);
                                int eciValue;
                                if ((firstByte & 128) == 0) {
                                    eciValue = firstByte & 127;
                                } else if ((firstByte & 192) == 128) {
                                    int secondByte = bitSource.p(8);
                                    eciValue = ((firstByte & 63) << 8) | secondByte;
                                } else if ((firstByte & 224) == 192) {
                                    int secondThirdBytes = bitSource.p(16);
                                    eciValue = ((firstByte & 31) << 16) | secondThirdBytes;
                                } else {
                                    throw nq1.a();
                                }
                                HashMap eciMap = si0.c;
                                // Values of 900 or more, or ones absent from si0.c, are format
                                // errors. A found entry stays in effect for later byte segments.
                                if (eciValue < 0 || eciValue >= 900) {
                                    throw nq1.a();
                                }
                                currentCharacterSetECI = (si0) si0.c.get(eciValue);
                                if (currentCharacterSetECI == null) {
                                    throw nq1.a();
                                }
                                break;
                            }
                            // The FNC1 flags change alphanumeric decoding through fc1InEffect and
                            // decide the symbology modifier below.
                            case 7:
                                fc1InEffect = true;
                                hasFNC1first = true;
                                break;
                            case 8:
                                fc1InEffect = true;
                                hasFNC1second = true;
                                break;
                            case 9: {
                                // Reads a 4-bit subset and a count. Only subset 1 produces
                                // characters, and other subsets consume just the header.
                                int subset = bitSource.p(4);
                                // The count width is picked by version range: index 0 for versions
                                // 1–9, 1 for 10–26 and 2 for 27 and up.
                                int countHanzi = bitSource.p(characterCountBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2]);
                                if (subset == 1) {
                                    t87.c(bitSource, stringBuilder, countHanzi);
                                }
                                break;
                            }
                            default: {
                                int count = bitSource.p(characterCountBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2]);
                                switch (mode.ordinal()) {
                                    case 1:
                                        t87.e(bitSource, stringBuilder, count);
                                        break;
                                    case 2:
                                        t87.a(bitSource, stringBuilder, count, fc1InEffect);
                                        break;
                                    case 4:
                                        t87.b(bitSource, stringBuilder, count, currentCharacterSetECI, byteSegments, hashtable);
                                        break;
                                    case 6:
                                        t87.d(bitSource, stringBuilder, count);
                                        break;
                                    default:
                                        throw nq1.a();
                                }
                                break;
                            }
                        }
                    } while (mode != yz2.TERMINATOR);
                } catch (IllegalArgumentException e) {
                    throw nq1.a();
                }
                int symbologyModifier;
                // ECI gives 2, 4 or 6 and no ECI gives 1, 3 or 5. FNC1 in first position outranks
                // second position. For example ECI with no FNC1 gives 2.
                if (currentCharacterSetECI != null) {
                    if (hasFNC1first) {
                        symbologyModifier = 4;
                    } else if (hasFNC1second) {
                        symbologyModifier = 6;
                    } else {
                        symbologyModifier = 2;
                    }
                } else if (hasFNC1first) {
                    symbologyModifier = 3;
                } else if (hasFNC1second) {
                    symbologyModifier = 5;
                } else {
                    symbologyModifier = 1;
                }
                String text = stringBuilder.toString();
                // An empty segment list is reported as null, so callers test for null rather than
                // empty.
                ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
                String ecLevelName;
                // Maps EC bits 1–4 to the letters L, M, Q and H.
                switch (ecLevelBits) {
                    case 1:
                        ecLevelName = "L";
                        break;
                    case 2:
                        ecLevelName = "M";
                        break;
                    case 3:
                        ecLevelName = "Q";
                        break;
                    case 4:
                        ecLevelName = "H";
                        break;
                    default:
                        throw null;
                }
                return new e21(res, text, segments, ecLevelName, symbolSequence, parityData, symbologyModifier);
            }
            g34.f();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tries a normal decode first. Only nq1 and xi0 trigger the mirrored retry, and any other
     * exception propagates at once.
     */
    public final e21 decodeWithRetry(y10 binMtx, Hashtable hashtable) {
        try {
            v10 parser = new v10(binMtx);
            nq1 formatError = null;
            xi0 checksumError = null;
            try {
                return decodeMatrix(parser, hashtable);
            } catch (Exception e) {
                if (e instanceof nq1) {
                    formatError = (nq1) e;
                } else if (e instanceof xi0) {
                    checksumError = (xi0) e;
                } else {
                    throw e;
                }
            }
            try {
                // retry with the symbol read as its mirror image
                parser.j();
                parser.d = null;
                parser.e = null;
                parser.b = true;
                parser.i();
                parser.g();
                y10 bits = (y10) parser.c;
                // Visits each cell pair above the diagonal exactly once and touches a pair only
                // when its two cells differ, so a cell is never handled twice.
                for (int y2 = 0; y2 < bits.a; y2++) {
                    for (int x2 = y2 + 1; x2 < bits.b; x2++) {
                        if (bits.b(y2, x2) != bits.b(x2, y2)) {
                            bits.a(x2, y2);
                            bits.a(y2, x2);
                        }
                    }
                }
                e21 decoderResult = decodeMatrix(parser, hashtable);
                // A non-null e marks the result as mirrored. decodeMultiple checks it to reorder
                // the corner points.
                decoderResult.e = new qh8((byte) 21);
                return decoderResult;
            } catch (Exception e) {
                if (!(e instanceof nq1) && !(e instanceof xi0)) {
                    throw e;
                }
                // If the retry also fails, the first attempt's error is reported: its format error
                // when there was one, otherwise its checksum error. The retry's own error is
                // dropped.
                if (formatError != null) {
                    throw formatError;
                }
                throw checksumError;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes any Number through floatValue, so a double loses precision. The bits are sign-extended
     * like the arithmetic results.
     */
    public final long floatToBits(Object obj) {
        return Float.floatToRawIntBits(((Number) obj).floatValue());
    }

    public final Object boxFloat(long j) {
        return Float.valueOf(asFloat(j));
    }

    /**
     * For type 4, it returns false when the menu is the presenter's own c, and otherwise asks the
     * presenter's e callback, or returns false if that is absent. For other types it reports the
     * menu through the window callback's onMenuOpened with feature 108 and always returns true.
     */
    @Override
    public final boolean B(vw2 menu) {
        switch (type) {
            case 4:
                r4 presenter = (r4) target;
                if (menu == presenter.c) {
                    return false;
                }
                ax2 action = ((zo4) menu).A;
                sx2 e = presenter.e;
                if (e != null) {
                    return e.B(menu);
                }
                return false;
            default:
                hn delegate = (hn) target;
                Window.Callback callback = delegate.l.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;
        }
    }

    /**
     * For type 4, a zo4 menu first has z.k().c(false) called, then the close is forwarded to e if
     * present. Other types hand the menu to hn.r.
     */
    @Override
    public final void d(vw2 menu, boolean z) {
        switch (type) {
            case 4:
                if (menu instanceof zo4) {
                    ((zo4) menu).z.k().c(false);
                }
                sx2 e = ((r4) target).e;
                if (e != null) {
                    e.d(menu, z);
                    return;
                }
                return;
            default:
                ((hn) target).r(menu);
                return;
        }
    }

    /**
     * Finds every QR symbol in the image. It scans rows for finder patterns, keeps centers seen at
     * least twice and groups them into plausible triples. It then detects and decodes each triple
     * and finally merges structured-append parts into one result.
     */
    public final dz3[] decodeMultiple(xs2 image, Hashtable hashtable) {
        try {
            ArrayList result = new ArrayList();
            y10 matrix;
            p13 detector = new p13(matrix = image.l(), (byte) 0);
            // When the hints contain a result-point callback, wj5.q() is called and null returned
            // without scanning.
            if (hashtable != null && hashtable.get(c21.NEED_RESULT_POINT_CALLBACK) != null) {
                wj5.q();
                return null;
            }
            xo finder = new xo();
            finder.a = matrix;
            finder.b = new ArrayList();
            finder.c = new int[5];
            boolean tryHarder = hashtable != null && hashtable.containsKey(c21.TRY_HARDER);
            int maxI = matrix.b;
            int maxJ = matrix.a;
            // The row step scales with height but is at least 3, and TRY_HARDER forces 3. For
            // example height 1000 gives 3000 / 388 = 7, while height 200 gives 1 and is raised to
            // 3.
            int skip = (maxI * 3) / 388;
            if (skip < 3 || tryHarder) {
                skip = 3;
            }
            int[] stateCount = new int[5];
            for (int i = skip - 1; i < maxI; i += skip) {
                Arrays.fill(stateCount, 0);
                int currentState = 0;
                // Counts run lengths across five states. Even states count set cells and odd
                // states count unset cells, so a finder pattern appears as five alternating runs.
                for (int j = 0; j < maxJ; j++) {
                    if (matrix.b(j, i)) {
                        if ((currentState & 1) == 1) {
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else if ((currentState & 1) == 0) {
                        // When a fifth run ends, the counts are tested and confirmed through
                        // finder.K. On failure the last three runs shift down to become the first
                        // three, so [a, b, c, d, e] becomes [c, d, e, 1, 0] and scanning resumes
                        // at state 3.
                        if (currentState == 4) {
                            if (xo.z(stateCount) && finder.K(i, j, stateCount)) {
                                Arrays.fill(stateCount, 0);
                                currentState = 0;
                            } else {
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                currentState = 3;
                            }
                        } else {
                            currentState++;
                            stateCount[currentState]++;
                        }
                    } else {
                        stateCount[currentState]++;
                    }
                }
                // A pattern touching the right edge has no closing unset cell, so it is checked
                // here using maxJ as the end column.
                if (xo.z(stateCount)) {
                    finder.K(i, maxJ, stateCount);
                }
            }
            ArrayList possibleCenters = new ArrayList();
            ArrayList centers = (ArrayList) finder.b;
            int centerCount = centers.size();
            for (int i = 0; i < centerCount; i++) {
                fk1 center = (fk1) centers.get(i);
                // Centers confirmed only once (d below 2) are dropped as likely noise.
                if (center.d >= 2) {
                    possibleCenters.add(center);
                }
            }
            int possibleCentersSize = possibleCenters.size();
            if (possibleCentersSize < 3) {
                throw ca3.a();
            }
            fk1[][] patternTriples;
            // Exactly three centers form the one triple. With more, the list is sorted by q13 mode
            // 0 and every ordered triple i1 < i2 < i3 is tried.
            if (possibleCentersSize == 3) {
                patternTriples = new fk1[][]{(fk1[]) possibleCenters.toArray(xo.j)};
            } else {
                Collections.sort(possibleCenters, new q13((byte) 0));
                ArrayList triples = new ArrayList();
                for (int i1 = 0; i1 < possibleCentersSize - 2; i1++) {
                    fk1 finderPattern1 = (fk1) possibleCenters.get(i1);
                    if (finderPattern1 != null) {
                        float moduleSize1 = finderPattern1.c;
                        for (int i2 = i1 + 1; i2 < possibleCentersSize - 1; i2++) {
                            fk1 finderPattern2 = (fk1) possibleCenters.get(i2);
                            if (finderPattern2 != null) {
                                float moduleSize2 = finderPattern2.c;
                                float difference12 = moduleSize1 - moduleSize2;
                                float ratio12 = difference12 / Math.min(moduleSize1, moduleSize2);
                                // Breaks out of this loop only when the earlier pattern's module
                                // size exceeds the later one by more than 0.5 and by at least 5%
                                // of the smaller. For example 5.0 against 4.0 gives a difference
                                // of 1.0 and a ratio of 0.25, so it breaks.
                                if (Math.abs(difference12) > 0.5f && ratio12 >= 0.05f) {
                                    break;
                                }
                                for (int i3 = i2 + 1; i3 < possibleCentersSize; i3++) {
                                    fk1 finderPattern3 = (fk1) possibleCenters.get(i3);
                                    if (finderPattern3 != null) {
                                        float moduleSize3 = finderPattern3.c;
                                        float difference23 = moduleSize2 - moduleSize3;
                                        float ratio23 = difference23 / Math.min(moduleSize2, moduleSize3);
                                        if (Math.abs(difference23) > 0.5f && ratio23 >= 0.05f) {
                                            break;
                                        }
                                        fk1[] triple = {finderPattern1, finderPattern2, finderPattern3};
                                        fz3.b(triple);
                                        fk1 first = triple[0];
                                        fk1 second = triple[1];
                                        fk1 third = triple[2];
                                        float distanceA = fz3.a(second, first);
                                        float distanceC = fz3.a(third, first);
                                        float distanceB = fz3.a(second, third);
                                        // A triple is kept only if its estimated width is 9 to 180
                                        // modules, its two sides at second agree within 10%, and
                                        // the third side is within 10% of their hypotenuse. For
                                        // example sides 100 and 100 with module size 2 give 50
                                        // modules and a hypotenuse of 141.4.
                                        float estimatedModuleCount = (distanceA + distanceB) / (2.0f * moduleSize1);
                                        if (!(estimatedModuleCount > 180.0f) && !(estimatedModuleCount < 9.0f)
                                                && !(Math.abs((distanceA - distanceB) / Math.min(distanceA, distanceB)) >= 0.1f)) {
                                            double sideA = distanceA;
                                            double sideB = distanceB;
                                            float hypotenuse = (float) Math.sqrt(sideB * sideB + sideA * sideA);
                                            if (!(Math.abs((distanceC - hypotenuse) / Math.min(distanceC, hypotenuse)) >= 0.1f)) {
                                                triples.add(triple);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (triples.isEmpty()) {
                    throw ca3.a();
                }
                patternTriples = (fk1[][]) triples.toArray(xo.k);
            }
            ArrayList patternInfoList = new ArrayList();
            // Each kept triple is ordered again by fz3.b before being wrapped, so gk1 always
            // receives an ordered triple.
            for (fk1[] triple : patternTriples) {
                fz3.b(triple);
                patternInfoList.add(new gk1(triple));
            }
            gk1[] patternInfos = xo.i;
            if (!patternInfoList.isEmpty()) {
                patternInfos = (gk1[]) patternInfoList.toArray(patternInfos);
            }
            if (patternInfos.length == 0) {
                throw ca3.a();
            }
            ArrayList detected = new ArrayList();
            for (gk1 patternInfo : patternInfos) {
                try {
                    // A triple the detector rejects with qt3 is skipped, so one bad triple does
                    // not stop the others.
                    detected.add(detector.y(patternInfo));
                } catch (qt3 unused) {
                }
            }
            t51[] detectorResults = p13.c;
            if (!detected.isEmpty()) {
                detectorResults = (t51[]) detected.toArray(detectorResults);
            }
            for (int i = 0; i < detectorResults.length; i++) {
                t51 detectorResult = detectorResults[i];
                try {
                    // Each detected grid is decoded by the nested holder in target. Only qt3
                    // failures are skipped, and anything else is rethrown.
                    e21 decoderResult = ((MultiTypeHolder) this.target).decodeWithRetry(detectorResult.a, hashtable);
                    fz3[] points = detectorResult.b;
                    qh8 mirrored = decoderResult.e;
                    if (mirrored != null) {
                        // a mirrored symbol has its outer corner points swapped
                        if (points.length >= 3) {
                            fz3 swap = points[0];
                            points[0] = points[2];
                            points[2] = swap;
                        }
                    }
                    dz3 decoded = new dz3(decoderResult.b, decoderResult.a, points);
                    ArrayList segments = decoderResult.c;
                    if (segments != null) {
                        decoded.a(ez3.BYTE_SEGMENTS, segments);
                    }
                    String ecLevel = decoderResult.d;
                    if (ecLevel != null) {
                        decoded.a(ez3.ERROR_CORRECTION_LEVEL, ecLevel);
                    }
                    // Sequence and parity are attached only when both values are non-negative. The
                    // defaults of -1 mean no structured-append header was read.
                    if (decoderResult.f >= 0) {
                        int sequence = decoderResult.g;
                        if (sequence >= 0) {
                            decoded.a(ez3.STRUCTURED_APPEND_SEQUENCE, sequence);
                            decoded.a(ez3.STRUCTURED_APPEND_PARITY, decoderResult.f);
                        }
                    }
                    // The identifier is the fixed prefix followed by the modifier computed in
                    // decodeMatrix, so modifier 1 gives "]Q1".
                    decoded.a(ez3.SYMBOLOGY_IDENTIFIER, "]Q" + (int) decoderResult.h);
                    result.add(decoded);
                } catch (Exception e) {
                    if (!(e instanceof qt3)) {
                        throw e;
                    }
                }
            }
            dz3[] emptyResults = EMPTY_RESULTS;
            if (result.isEmpty()) {
                return emptyResults;
            }
            // Results without a sequence keep their order. All sequenced parts collapse into one
            // combined result added after them.
            ArrayList newResults = new ArrayList();
            ArrayList saResults = new ArrayList();
            int resultCount = result.size();
            for (int i = 0; i < resultCount; i++) {
                dz3 next = (dz3) result.get(i);
                if (next.d.containsKey(ez3.STRUCTURED_APPEND_SEQUENCE)) {
                    saResults.add(next);
                } else {
                    newResults.add(next);
                }
            }
            if (!saResults.isEmpty()) {
                // join the parts of a structured append sequence into one result
                Collections.sort(saResults, new q13((byte) 1));
                StringBuilder stringBuilder = new StringBuilder();
                ByteArrayOutputStream rawBytes = new ByteArrayOutputStream();
                ByteArrayOutputStream byteSegment = new ByteArrayOutputStream();
                int saCount = saResults.size();
                for (int i = 0; i < saCount; i++) {
                    dz3 saResult = (dz3) saResults.get(i);
                    stringBuilder.append(saResult.a);
                    byte[] raw = saResult.b;
                    rawBytes.write(raw, 0, raw.length);
                    Iterable segments = (Iterable) saResult.d.get(ez3.BYTE_SEGMENTS);
                    if (segments != null) {
                        for (byte[] segment : (Iterable<byte[]>) segments) {
                            byteSegment.write(segment, 0, segment.length);
                        }
                    }
                }
                dz3 combined = new dz3(stringBuilder.toString(), rawBytes.toByteArray(), EMPTY_RESULT_POINTS);
                if (byteSegment.size() > 0) {
                    combined.a(ez3.BYTE_SEGMENTS, Collections.singletonList(byteSegment.toByteArray()));
                }
                newResults.add(combined);
                result = newResults;
            }
            return (dz3[]) result.toArray(emptyResults);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs qd2 over the value with the four settings from the ac2 target. An IOException is caught
     * and whatever reached the writer is returned, which may be partial text.
     */
    public final String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            ac2 config = (ac2) target;
            qd2 encoderContext = new qd2(stringWriter, config.a, config.b, config.c, config.d);
            encoderContext.h(obj);
            encoderContext.j();
            encoderContext.b.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * For type 14 it builds a new qg1 from the nested holder's kr3 target on every call. Every
     * other type returns target itself.
     */
    @Override
    public final Object get() {
        switch (type) {
            case 14: {
                kr3 inner = (kr3) ((MultiTypeHolder) target).target;
                return new qg1(inner);
            }
            default:
                return target;
        }
    }

    /**
     * Builds an ordered list of providers that are actually installed: three names when hy4.a()
     * holds, two on the platform vendor, and none otherwise. The first provider whose f call
     * succeeds wins, and the first failure is kept as the cause. When hy4.a() holds and no
     * provider succeeds, it throws. Otherwise it falls back to f with a null provider, which is
     * the only path when the list is empty.
     */
    public final Object getInstanceFromProviders(String str) throws GeneralSecurityException {
        List providerList;
        hf1 commonPrimitive = (hf1) target;
        if (hy4.a()) {
            String[] newStringArray = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            providerList = new ArrayList();
            for (String nameMainProvider : newStringArray) {
                Provider provider = Security.getProvider(nameMainProvider);
                if (provider != null) {
                    providerList.add(provider);
                }
            }
        } else if (!"The Android Project".equals(System.getProperty("java.vendor"))) {
            providerList = Collections.EMPTY_LIST;
        } else {
            String[] newStringArray2 = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            providerList = new ArrayList();
            for (String nameMainProvider2 : newStringArray2) {
                Provider provider2 = Security.getProvider(nameMainProvider2);
                if (provider2 != null) {
                    providerList.add(provider2);
                }
            }
        }
        GeneralSecurityException generalSecurityException = null;
        Object obj = commonPrimitive;
        for (Provider provider : (List<Provider>) providerList) {
            try {
                obj = commonPrimitive.f(str, provider);
                return obj;
            } catch (GeneralSecurityException e) {
                if (generalSecurityException == null) {
                    generalSecurityException = e;
                }
            }
        }
        if (hy4.a()) {
            throw new GeneralSecurityException("No good Provider found.", generalSecurityException);
        }
        obj = commonPrimitive.f(str, null);
        return obj;
    }

    public final ok getZero() {
        return fo8.a(0.0f, 0.0f, 30);
    }

    /**
     * True when the low-half float's magnitude is below 0.5. For example 0.49 gives true, and both
     * -0.5 and NaN give false.
     */
    @Override
    public final boolean z(long packed) {
        return Math.abs(asFloat(packed)) < 0.5f;
    }

    @Override
    public final is0 l() {
        return (is0) target;
    }

    /**
     * Hands the bundle to mb.a together with two fixed string arguments.
     */
    @Override
    public final void y(Bundle bundle) {
        ((mb) ((lb) target)).a("clx", "_ae", bundle);
    }

    @Override
    public final void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) target);
    }

    @Override
    public final void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) target);
    }

    /**
     * Type 17 passes the throwable to the completer. Every other type ignores the throwable and
     * shuts the provider down. The shutdown task runs inline when a88.b() holds; otherwise it is
     * posted to the main looper and this thread waits up to 30000 ms. A timeout throws
     * IllegalStateException, and an interrupt is wrapped in io0.
     */
    @Override
    public final void onFailure(Throwable th) {
        switch (this.type) {
            case 17: {
                ((t60) target).c(th);
                return;
            }
            default: {
                ts0 provider = (ts0) target;
                b0 shutdownTask = new b0(provider, (byte) 25);
                if (a88.b()) {
                    shutdownTask.run();
                } else {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    Handler handler = new Handler(Looper.getMainLooper());
                    fi7.e("Unable to post to main thread", handler.post(new wk2(shutdownTask, countDownLatch, (byte) 14)));
                    try {
                        if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e2) {
                        throw new io0(e2, (byte) 3);
                    }
                }
                ff0 cameraX = (ff0) provider.d;
                pn2 shutdownFuture;
                // Under current.b's lock it clears pending retry callbacks, then branches on the
                // state from pr5.C(current.p). State 0 marks p as 5 with the completed future
                // s32.c. State 1 throws. States 2 and 3 mark p as 5 and start a new future q. Any
                // later state reuses the existing q.
                if (cameraX != null) {
                    fd0 config = cameraX.n;
                    mm0.s(config.n, new x(provider, (byte) 12));
                    ff0 current = (ff0) provider.d;
                    synchronized (current.b) {
                        current.e.removeCallbacksAndMessages("retry_token");
                        int state = pr5.C(current.p);
                        if (state != 0) {
                            if (state == 1) {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            if (state == 2 || state == 3) {
                                current.p = 5;
                                ff0.a(current.r);
                                current.q = hr8.b(new q5(current, (byte) 2));
                            }
                            shutdownFuture = current.q;
                        } else {
                            current.p = 5;
                            shutdownFuture = s32.c;
                        }
                    }
                } else {
                    shutdownFuture = s32.c;
                }
                // The provider's fields are reset under its own lock so other threads never see
                // them half-cleared. B(null, null) runs only after the lock is released.
                synchronized (provider.a) {
                    provider.b = null;
                    provider.c = shutdownFuture;
                    ((HashMap) provider.h).clear();
                    ((HashSet) provider.g).clear();
                }
                provider.B(null, null);
                return;
            }
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) target, i, i2);
    }

    /**
     * Type 17 completes the completer with the value, and if that throws, fails it with the same
     * throwable. Other types only cast to Void, so null passes and any other object throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 17: {
                t60 completer = (t60) target;
                try {
                    completer.a(obj);
                } catch (Throwable th) {
                    completer.c(th);
                }
                return;
            }
            default: {
                Void unused = (Void) obj;
                return;
            }
        }
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) target, view, i);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) target, z);
    }

    public final n02 openConnection2(String str, String str2, l02 options, v11 callback) {
        HttpURLConnection httpURLConnection;
        try {
            // openConnection only creates the connection object. No network traffic happens here,
            // so later failures come from n02 and not from this method.
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e2) {
            throw new IllegalStateException("Http connection could not be created.", e2);
        }
        // The target must be an Executor. n02 receives it along with a new ok7 for each
        // connection.
        return new n02(httpURLConnection, str2, options, callback, new ok7((byte) 17), (Executor) target);
    }

    @Override
    public final void setLayoutParams(android.view.ViewGroup.LayoutParams layoutParams2) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) target, layoutParams2);
    }

    @Override
    public final void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) target, i, i2);
    }

    /**
     * Gives -1, 0 or 1 as float bits. Signed zero and NaN pass through unchanged, so -0.0 stays
     * -0.0.
     */
    public final long signum(long j) {
        return Float.floatToRawIntBits(Math.signum(asFloat(j)));
    }

    public final long multiply(float f, long j) {
        return Float.floatToRawIntBits(asFloat(j) * f);
    }

    /**
     * Subtracts j2 from j1 as low-half floats. For example 3.0 and 1.0 give the bits of 2.0.
     */
    @Override
    public final long u(long j1, long j2) {
        return Float.floatToRawIntBits(asFloat(j1) - asFloat(j2));
    }

    /**
     * Uses the dq2 target as memory between events, keyed by entry id. An entry with no stored
     * state uses its own b and d as the previous time and position, with down false. Otherwise the
     * stored time and down flag are used and the stored position is mapped through converter.F.
     * Down entries store new state and up entries remove it. A repeated id within one event
     * replaces the earlier change and sees the state the earlier entry stored.
     */
    public final ic4 mergeEntries(k02 event, fe converter) {
        dq2 previousById = (dq2) target;
        ArrayList entries = (ArrayList) event.b;
        dq2 changes = new dq2(entries.size());
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            jl3 entry = (jl3) entries.get(i);
            long id = entry.a;
            il3 previous = (il3) previousById.b(id);
            long previousTime;
            long previousPosition;
            boolean previousDown;
            if (previous == null) {
                previousTime = entry.b;
                previousPosition = entry.d;
                previousDown = false;
            } else {
                previousTime = previous.a;
                previousDown = previous.c;
                previousPosition = converter.F(previous.b);
            }
            long entryId = entry.a;
            changes.d(entryId, new hl3(entryId, entry.b, entry.d, entry.e, entry.f, previousTime, previousPosition, previousDown, false, entry.g, entry.i, entry.j, entry.k, entry.l, entry.m));
            boolean down = entry.e;
            if (down) {
                previousById.d(id, new il3(entry.b, entry.c, down));
            } else {
                previousById.e(id);
            }
        }
        ic4 merged = new ic4();
        merged.b = changes;
        merged.c = event;
        return merged;
    }

    @Override
    public final long j(long packed) {
        // The flag is re-read from the ss1 target on every call, so the result can change between
        // calls with the same input.
        boolean keepFirst = (Boolean) ((ss1) target).invoke();
        float abs = Math.abs(asFloat(0xFFFFFFFF & packed));
        float abs2 = Math.abs(asFloat(packed >> 32));
        float first;
        // Compares the magnitudes of the low and high halves, with ties going to the low half.
        // When the low half is larger it is returned if the flag is true and 0 otherwise; when the
        // high half is larger, 0 is returned if the flag is true and the high value otherwise. For
        // example high 3.0, low 1.0 and flag false give 3.0.
        if (abs >= abs2) {
            first = keepFirst ? asFloat(0xFFFFFFFF & packed) : 0.0f;
        } else {
            first = keepFirst ? 0.0f : asFloat(packed >> 32);
        }
        return Float.floatToRawIntBits(first);
    }

    /**
     * Writes a header made from i and 2, then the size that message.b reports, then the body
     * through schema.i with this holder as the writer. The size goes out before the body, so
     * message.b must match what schema.i emits.
     */
    public final void writeMessage(int i, Object obj, x74 schema) {
        r1 message = (r1) obj;
        tl0 output = (tl0) target;
        output.s(i, 2);
        output.u(message.b(schema));
        schema.i(message, this);
    }

    /**
     * A true flag puts the float bits in the low half with the high half zero; false puts them in
     * the high half with the low half zero. The mask stops sign extension from filling the high
     * half. For example 1.0f gives 0x3F800000 or 0x3F80000000000000.
     */
    public final long packOnAxis(long packed) {
        float asFloat = asFloat(packed);
        if ((Boolean) ((ss1) target).invoke()) {
            return ((long) Float.floatToRawIntBits(asFloat)) & 0xFFFFFFFFL;
        }
        return ((long) Float.floatToRawIntBits(asFloat)) << 32;
    }

    /**
     * Takes the oldest pending request off manager.C and delivers the result to the entry found by
     * its key through manager.c.i. When the queue is empty or no entry matches, the result is
     * dropped.
     */
    @Override
    public final void k(Object obj) {
        g5 result = (g5) obj;
        nr1 manager = (nr1) target;
        kr1 pending = (kr1) manager.C.pollFirst();
        if (pending != null) {
            String str = pending.a;
            int i = pending.b;
            br1 fragment = manager.c.i(str);
            if (fragment != null) {
                fragment.p(i, result.a, result.b);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, so any Throwable passes through unchecked.
        // Callers write `throw sneakyThrow(...)` so the compiler sees a throw, but the return is
        // never reached.
        throw (T) thrown;
    }
}
