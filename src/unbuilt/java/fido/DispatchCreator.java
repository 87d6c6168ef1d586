/*
 * Builds parcelable values from a Parcel, with one switch arm for each index fixed at
 * construction. Most arms read a framed object: readHeader gives the end position, and a loop
 * reads each field's header int and keeps its low 16 bits as the field id. Known ids go to typed
 * readers and the rest are skipped; then validateEnd runs and the collected values go to a
 * constructor. Arms 3, 5, 7, 9, 11, 23 and 27 instead read one bare string or int and hand it to a
 * static parse method, rethrowing its checked exception unchecked. newArray uses the same index to
 * pick the array element type.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import gd.DefaultExtension;
import od.ByteStringCodec;
import rd.SafeParcelReader;

// Parcelable.Creator shared by several parcelable classes; `type` selects which
// class is read from the parcel or allocated as an array.
public final class DispatchCreator implements Parcelable.Creator {

    /**
     * Selects both the arm in createFromParcel and the element type in newArray. Each class's
     * CREATOR fixes it, for example 28 for AppIdExtension and 6 for StringExtension. Any value
     * outside 0 to 28 falls to the default arm.
     */
    public final int type;

    public DispatchCreator(int i) {
        this.type = i;
    }

    /**
     * Reads one value starting at the parcel's current position; the framed arms consume input up
     * to the end position returned by their header.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each framed arm starts its fields as null, false or 0, so an absent field keeps that
        // default. A field id seen twice keeps the last value read, since each read overwrites its
        // variable.
        switch (this.type) {
            case 0:
                // readHeader returns the data position at which this object ends, and the loop
                // below runs until the parcel reaches it.
                int n0 = SafeParcelReader.readHeader(parcel);
                ArrayList arrayList0 = null;
                String string0 = null;
                byte[] byte0 = null;
                // The position is tested before each field, so an object whose end equals its
                // start yields only defaults.
                while (parcel.dataPosition() < n0) {
                    int n1 = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header int as the field id, so
                    // 0x00050003 becomes 3. The full int is still passed to each reader.
                    char c = (char) n1;
                    if (c == 2) {
                        string0 = SafeParcelReader.readString(parcel, n1);
                    } else if (c == 3) {
                        byte0 = SafeParcelReader.readByteArray(parcel, n1);
                    } else if (c != 4) {
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still decodes.
                        SafeParcelReader.skipUnknownField(parcel, n1);
                    } else {
                        // Field 4 is a typed list, and each element is rebuilt through
                        // Transport.CREATOR.
                        arrayList0 = SafeParcelReader.readTypedList(parcel, n1, Transport.CREATOR);
                    }
                }
                // validateEnd gets the same end position that readHeader returned, after every
                // field has been consumed.
                SafeParcelReader.validateEnd(parcel, n0);
                return new ResponseData(string0, byte0, arrayList0);
            case 1:
                int n2 = SafeParcelReader.readHeader(parcel);
                String string1 = null;
                // Field 3 goes into a boxed Integer that starts as null, so an absent field stays
                // distinct from 0.
                Integer integer = null;
                while (parcel.dataPosition() < n2) {
                    int n3 = parcel.readInt();
                    char c2 = (char) n3;
                    if (c2 == 2) {
                        string1 = SafeParcelReader.readString(parcel, n3);
                    } else if (c2 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, n3);
                    } else {
                        integer = SafeParcelReader.readInteger(parcel, n3);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n2);
                return new ClientDataExtension(string1, integer);
            case 2:
                int n4 = SafeParcelReader.readHeader(parcel);
                String string2 = null;
                String string3 = null;
                String string4 = null;
                while (parcel.dataPosition() < n4) {
                    int n5 = parcel.readInt();
                    char c3 = (char) n5;
                    if (c3 == 2) {
                        string3 = SafeParcelReader.readString(parcel, n5);
                    } else if (c3 == 3) {
                        string4 = SafeParcelReader.readString(parcel, n5);
                    } else if (c3 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, n5);
                    } else {
                        // Field 4 is read into string2 but passed last, because the constructor
                        // takes the fields in the order 2, 3, 4.
                        string2 = SafeParcelReader.readString(parcel, n5);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n4);
                return new ExtraStringsData(string3, string4, string2);
            case 3:
                // Arm 3 reads a bare string with no object header and hands it to
                // AttestationParser.parse. A parse failure becomes a RuntimeException with the
                // original as its cause.
                String string5 = parcel.readString();
                try {
                    return AttestationParser.parse(string5);
                } catch (AttestationParseException attestationParseException0) {
                    throw new RuntimeException(attestationParseException0);
                }
            case 4:
                int n6 = SafeParcelReader.readHeader(parcel);
                String string6 = null;
                String string7 = null;
                byte[] byte1 = null;
                String string8 = null;
                while (parcel.dataPosition() < n6) {
                    int n7 = parcel.readInt();
                    char c4 = (char) n7;
                    if (c4 == 2) {
                        // Field 2 holds bytes, and they are passed last: the constructor order is
                        // fields 3, 4, 5, then 2.
                        byte1 = SafeParcelReader.readByteArray(parcel, n7);
                    } else if (c4 == 3) {
                        string7 = SafeParcelReader.readString(parcel, n7);
                    } else if (c4 == 4) {
                        string6 = SafeParcelReader.readString(parcel, n7);
                    } else if (c4 != 5) {
                        SafeParcelReader.skipUnknownField(parcel, n7);
                    } else {
                        string8 = SafeParcelReader.readString(parcel, n7);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n6);
                return new TransportData(string7, string6, string8, byte1);
            case 5:
                String string9 = parcel.readString();
                try {
                    // A missing string becomes the empty string before parsing. Arms 3, 7, 9 and
                    // 11 pass readString's result on unchanged.
                    return JsonParser.parse((string9 == null ? "" : string9));
                } catch (JsonParseException jsonParseException) {
                    throw new RuntimeException(jsonParseException);
                }
            case 6:
                int n8 = SafeParcelReader.readHeader(parcel);
                String string10 = null;
                while (parcel.dataPosition() < n8) {
                    int n9 = parcel.readInt();
                    // Only field 1 is kept; every other id is skipped.
                    if (((char) n9) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n9);
                    } else {
                        string10 = SafeParcelReader.readString(parcel, n9);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n8);
                return new StringExtension(string10);
            case 7:
                String string11 = parcel.readString();
                try {
                    // A bare string again, parsed by ChallengeParser.parse with its checked
                    // exception wrapped as unchecked.
                    return ChallengeParser.parse(string11);
                } catch (ChallengeParseException challengeParseException) {
                    throw new RuntimeException(challengeParseException);
                }
            case 8:
                int n10 = SafeParcelReader.readHeader(parcel);
                String string22 = null;
                String string12 = null;
                while (parcel.dataPosition() < n10) {
                    int n11 = parcel.readInt();
                    char c6 = (char) n11;
                    if (c6 == 2) {
                        string22 = SafeParcelReader.readString(parcel, n11);
                    } else if (c6 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, n11);
                    } else {
                        string12 = SafeParcelReader.readString(parcel, n11);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n10);
                // Field 2 then field 3 become the constructor arguments, in that order.
                return new UserInfo(string22, string12);
            case 9:
                String string13 = parcel.readString();
                try {
                    return ResponseParser.parse(string13);
                } catch (ResponseParseException responseParseException) {
                    throw new RuntimeException(responseParseException);
                }
            case 10:
                int n12 = SafeParcelReader.readHeader(parcel);
                // The flag defaults to false when field 1 is absent.
                boolean z = false;
                while (parcel.dataPosition() < n12) {
                    int n13 = parcel.readInt();
                    if (((char) n13) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n13);
                    } else {
                        z = SafeParcelReader.readBoolean(parcel, n13);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n12);
                return new FlagExtension(z);
            case 11:
                String string14 = parcel.readString();
                try {
                    // The checked DecodeException from AuthParser.parse is wrapped in a
                    // RuntimeException, so callers of createFromParcel see only unchecked
                    // failures.
                    return AuthParser.parse(string14);
                } catch (DecodeException decodeException) {
                    throw new RuntimeException(decodeException);
                }
            case 12:
                int n14 = SafeParcelReader.readHeader(parcel);
                ArrayList arrayList2 = null;
                while (parcel.dataPosition() < n14) {
                    int n15 = parcel.readInt();
                    if (((char) n15) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n15);
                    } else {
                        // Field 1 is a typed list whose elements are each rebuilt through
                        // TimeoutExtension.CREATOR.
                        arrayList2 = SafeParcelReader.readTypedList(parcel, n15, TimeoutExtension.CREATOR);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n14);
                return new CredentialList(arrayList2);
            case 13:
                // Field 1 is kept as a full int, while fields 2 and 3 arrive as ints and are
                // narrowed below.
                int n16 = SafeParcelReader.readHeader(parcel);
                int n17 = 0;
                short s = 0;
                short s2 = 0;
                while (parcel.dataPosition() < n16) {
                    int n18 = parcel.readInt();
                    char c8 = (char) n18;
                    if (c8 == 1) {
                        n17 = SafeParcelReader.readInt(parcel, n18);
                    } else if (c8 == 2) {
                        // assertSize checks the field for size 4, then the int is cast to short,
                        // which keeps only its low 16 bits: a stored 70000 becomes 4464. Field 3
                        // is handled the same way.
                        SafeParcelReader.assertSize(parcel, n18, 4);
                        s = (short) parcel.readInt();
                    } else if (c8 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, n18);
                    } else {
                        SafeParcelReader.assertSize(parcel, n18, 4);
                        s2 = (short) parcel.readInt();
                    }
                }
                SafeParcelReader.validateEnd(parcel, n16);
                return new TimeoutExtension(n17, s, s2);
            case 14:
                int n19 = SafeParcelReader.readHeader(parcel);
                CredentialList credentialList = null;
                CredentialInfo credentialInfo = null;
                ResidentKeyExtension residentKeyExtension = null;
                CredentialProps credentialProps = null;
                String string15 = null;
                // Fields 1 to 4 are nested objects, each decoded by the CREATOR of its own class;
                // field 5 is a plain string.
                while (parcel.dataPosition() < n19) {
                    int n20 = parcel.readInt();
                    char c9 = (char) n20;
                    if (c9 == 1) {
                        credentialList = (CredentialList) SafeParcelReader.readParcelable(parcel, n20, CredentialList.CREATOR);
                    } else if (c9 == 2) {
                        credentialInfo = (CredentialInfo) SafeParcelReader.readParcelable(parcel, n20, CredentialInfo.CREATOR);
                    } else if (c9 == 3) {
                        residentKeyExtension = (ResidentKeyExtension) SafeParcelReader.readParcelable(parcel, n20, ResidentKeyExtension.CREATOR);
                    } else if (c9 == 4) {
                        credentialProps = (CredentialProps) SafeParcelReader.readParcelable(parcel, n20, CredentialProps.CREATOR);
                    } else if (c9 != 5) {
                        SafeParcelReader.skipUnknownField(parcel, n20);
                    } else {
                        string15 = SafeParcelReader.readString(parcel, n20);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n19);
                return new SessionData2(credentialList, credentialInfo, residentKeyExtension, credentialProps, string15);
            case 15:
                int n21 = SafeParcelReader.readHeader(parcel);
                AppIdExtension appIdExtension = null;
                ListHolder listHolder = null;
                FlagExtension flagExtension = null;
                AttestationExtension attestationExtension = null;
                CableExtension cableExtension = null;
                CredBlobExtension credBlobExtension = null;
                EmptyExtension emptyExtension = null;
                LargeBlobExtension largeBlobExtension = null;
                BooleanExtension booleanExtension0 = null;
                PrfExtension prfExtension = null;
                StringExtension stringExtension = null;
                MinPinLengthExtension minPinLengthExtension = null;
                // Fields 2 to 13 fill twelve slots in id order, which matches the constructor's
                // parameter order. Field 1 and ids above 13 are skipped.
                while (parcel.dataPosition() < n21) {
                    int n22 = parcel.readInt();
                    switch ((char) n22) {
                        case 2:
                            appIdExtension = (AppIdExtension) SafeParcelReader.readParcelable(parcel, n22, AppIdExtension.CREATOR);
                            break;
                        case 3:
                            listHolder = (ListHolder) SafeParcelReader.readParcelable(parcel, n22, ListHolder.CREATOR);
                            break;
                        case 4:
                            flagExtension = (FlagExtension) SafeParcelReader.readParcelable(parcel, n22, FlagExtension.CREATOR);
                            break;
                        case 5:
                            attestationExtension = (AttestationExtension) SafeParcelReader.readParcelable(parcel, n22, AttestationExtension.CREATOR);
                            break;
                        case 6:
                            cableExtension = (CableExtension) SafeParcelReader.readParcelable(parcel, n22, CableExtension.CREATOR);
                            break;
                        case 7:
                            credBlobExtension = (CredBlobExtension) SafeParcelReader.readParcelable(parcel, n22, CredBlobExtension.CREATOR);
                            break;
                        case 8:
                            emptyExtension = (EmptyExtension) SafeParcelReader.readParcelable(parcel, n22, EmptyExtension.CREATOR);
                            break;
                        case 9:
                            largeBlobExtension = (LargeBlobExtension) SafeParcelReader.readParcelable(parcel, n22, LargeBlobExtension.CREATOR);
                            break;
                        case 10:
                            booleanExtension0 = (BooleanExtension) SafeParcelReader.readParcelable(parcel, n22, BooleanExtension.CREATOR);
                            break;
                        case 11:
                            prfExtension = (PrfExtension) SafeParcelReader.readParcelable(parcel, n22, PrfExtension.CREATOR);
                            break;
                        case 12:
                            stringExtension = (StringExtension) SafeParcelReader.readParcelable(parcel, n22, StringExtension.CREATOR);
                            break;
                        case 13:
                            minPinLengthExtension = (MinPinLengthExtension) SafeParcelReader.readParcelable(parcel, n22, MinPinLengthExtension.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, n22);
                            break;
                    }
                }
                SafeParcelReader.validateEnd(parcel, n21);
                return new ExtensionSet(appIdExtension, listHolder, flagExtension, attestationExtension, cableExtension, credBlobExtension, emptyExtension, largeBlobExtension, booleanExtension0, prfExtension, stringExtension, minPinLengthExtension);
            case 16:
                // Same layout as arm 10, a single boolean in field 1 that defaults to false, but
                // the result is a ResidentKeyExtension.
                int n23 = SafeParcelReader.readHeader(parcel);
                boolean z2 = false;
                while (parcel.dataPosition() < n23) {
                    int n24 = parcel.readInt();
                    if (((char) n24) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n24);
                    } else {
                        z2 = SafeParcelReader.readBoolean(parcel, n24);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n23);
                return new ResidentKeyExtension(z2);
            case 17:
                int n25 = SafeParcelReader.readHeader(parcel);
                byte[] b = null;
                byte[] b4 = null;
                ByteStringCodec byteStringCodec = null;
                ByteStringCodec byteStringCodec0 = null;
                while (parcel.dataPosition() < n25) {
                    int n26 = parcel.readInt();
                    char c10 = (char) n26;
                    if (c10 == 1) {
                        // Field 1 goes into b4 and field 2 into b; the constructor takes field 1's
                        // value first.
                        b4 = SafeParcelReader.readByteArray(parcel, n26);
                    } else if (c10 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, n26);
                    } else {
                        b = SafeParcelReader.readByteArray(parcel, n26);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n25);
                // Wrapping happens only after validateEnd, and only for non-null arrays, so an
                // absent field reaches the constructor as null. fromBytes gets each array together
                // with its full length.
                if (b4 != null) {
                    byteStringCodec = ByteStringCodec.fromBytes(b4, b4.length);
                }
                if (b != null) {
                    byteStringCodec0 = ByteStringCodec.fromBytes(b, b.length);
                }
                return new CredentialInfo(byteStringCodec, byteStringCodec0);
            case 18:
                int n27 = SafeParcelReader.readHeader(parcel);
                byte[] b0 = null;
                ByteStringCodec byteStringCodec1 = null;
                boolean z3 = false;
                while (parcel.dataPosition() < n27) {
                    int n28 = parcel.readInt();
                    char c11 = (char) n28;
                    // Field 1 is a boolean that defaults to false; field 2 holds bytes that are
                    // wrapped below, as in arm 17.
                    if (c11 == 1) {
                        z3 = SafeParcelReader.readBoolean(parcel, n28);
                    } else if (c11 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, n28);
                    } else {
                        b0 = SafeParcelReader.readByteArray(parcel, n28);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n27);
                if (b0 != null) {
                    byteStringCodec1 = ByteStringCodec.fromBytes(b0, b0.length);
                }
                return new CredentialProps(z3, byteStringCodec1);
            case 19:
                int n29 = SafeParcelReader.readHeader(parcel);
                byte[] keyPair = null;
                byte[] master = null;
                byte[] nonce = null;
                byte[] signature = null;
                byte[] cert = null;
                // Fields 2 to 6 map, in order, to the five constructor arguments.
                while (parcel.dataPosition() < n29) {
                    int n30 = parcel.readInt();
                    char c12 = (char) n30;
                    if (c12 == 2) {
                        keyPair = SafeParcelReader.readByteArray(parcel, n30);
                    } else if (c12 == 3) {
                        master = SafeParcelReader.readByteArray(parcel, n30);
                    } else if (c12 == 4) {
                        nonce = SafeParcelReader.readByteArray(parcel, n30);
                    } else if (c12 == 5) {
                        signature = SafeParcelReader.readByteArray(parcel, n30);
                    } else if (c12 != 6) {
                        SafeParcelReader.skipUnknownField(parcel, n30);
                    } else {
                        cert = SafeParcelReader.readByteArray(parcel, n30);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n29);
                return new KeyBlobs(keyPair, master, nonce, signature, cert);
            case 20:
                int n31 = SafeParcelReader.readHeader(parcel);
                byte[] byte2 = null;
                byte[] byte3 = null;
                byte[] byte4 = null;
                String[] string16 = null;
                while (parcel.dataPosition() < n31) {
                    int n32 = parcel.readInt();
                    char c13 = (char) n32;
                    if (c13 == 2) {
                        byte2 = SafeParcelReader.readByteArray(parcel, n32);
                    } else if (c13 == 3) {
                        byte3 = SafeParcelReader.readByteArray(parcel, n32);
                    } else if (c13 == 4) {
                        byte4 = SafeParcelReader.readByteArray(parcel, n32);
                    } else if (c13 != 5) {
                        SafeParcelReader.skipUnknownField(parcel, n32);
                    } else {
                        // Field 5 is a string array; the three byte arrays from fields 2 to 4 come
                        // before it in the constructor.
                        string16 = SafeParcelReader.readStringArray(parcel, n32);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n31);
                return new TokenBlobs(byte2, byte3, byte4, string16);
            case 21:
                int n33 = SafeParcelReader.readHeader(parcel);
                String string17 = null;
                int n34 = 0;
                int n35 = 0;
                while (parcel.dataPosition() < n33) {
                    int n36 = parcel.readInt();
                    char c14 = (char) n36;
                    if (c14 == 2) {
                        n34 = SafeParcelReader.readInt(parcel, n36);
                    } else if (c14 == 3) {
                        string17 = SafeParcelReader.readString(parcel, n36);
                    } else if (c14 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, n36);
                    } else {
                        n35 = SafeParcelReader.readInt(parcel, n36);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n33);
                // The constructor takes field 2's int, then field 4's int, then field 3's string,
                // so the two ints are not in field order.
                return new AlgorithmInfo(n34, n35, string17);
            case 22:
                int n37 = SafeParcelReader.readHeader(parcel);
                String string18 = null;
                Boolean boolean0 = null;
                String string19 = null;
                String string20 = null;
                while (parcel.dataPosition() < n37) {
                    int n38 = parcel.readInt();
                    char c15 = (char) n38;
                    if (c15 == 2) {
                        string18 = SafeParcelReader.readString(parcel, n38);
                    } else if (c15 == 3) {
                        // Field 3 is a nullable Boolean. A size of 0 means no value and leaves
                        // null; otherwise the four-byte int is read and any nonzero value counts
                        // as true, so a stored 2 gives true.
                        int n39 = SafeParcelReader.readSize(parcel, n38);
                        if (n39 == 0) {
                            boolean0 = null;
                        } else {
                            SafeParcelReader.assertSizeWithHeader(parcel, n39, 4);
                            boolean0 = parcel.readInt() != 0;
                        }
                    } else if (c15 == 4) {
                        string19 = SafeParcelReader.readString(parcel, n38);
                    } else if (c15 != 5) {
                        SafeParcelReader.skipUnknownField(parcel, n38);
                    } else {
                        string20 = SafeParcelReader.readString(parcel, n38);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n37);
                // The constructor order is fields 2, 4 and 5, then the Boolean from field 3.
                return new SignatureData(string18, string19, string20, boolean0);
            case 23:
                // Arm 23 reads a bare int and looks it up through ErrorCodeHolder.parse; a
                // ParseFailure is wrapped in a RuntimeException.
                int n40 = parcel.readInt();
                try {
                    return ErrorCodeHolder.parse(n40);
                } catch (ParseFailure parseFailure0) {
                    throw new RuntimeException(parseFailure0);
                }
            case 24:
                int n41 = SafeParcelReader.readHeader(parcel);
                byte[] b1 = null;
                byte[] b2 = null;
                byte[] b3 = null;
                long n42 = 0;
                while (parcel.dataPosition() < n41) {
                    int n43 = parcel.readInt();
                    char c16 = (char) n43;
                    if (c16 == 1) {
                        // Field 1 is a long that defaults to 0; fields 2 to 4 are byte arrays in
                        // constructor order.
                        n42 = SafeParcelReader.readLong(parcel, n43);
                    } else if (c16 == 2) {
                        b1 = SafeParcelReader.readByteArray(parcel, n43);
                    } else if (c16 == 3) {
                        b2 = SafeParcelReader.readByteArray(parcel, n43);
                    } else if (c16 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, n43);
                    } else {
                        b3 = SafeParcelReader.readByteArray(parcel, n43);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n41);
                return new AttestationData(n42, b1, b2, b3);
            case 25:
                int n44 = SafeParcelReader.readHeader(parcel);
                ArrayList arrayList4 = null;
                while (parcel.dataPosition() < n44) {
                    int n45 = parcel.readInt();
                    if (((char) n45) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n45);
                    } else {
                        // Field 1 is a typed list of AttestationData values, each read through
                        // that class's CREATOR.
                        arrayList4 = SafeParcelReader.readTypedList(parcel, n45, AttestationData.CREATOR);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n44);
                return new ListHolder(arrayList4);
            case 26:
                int n46 = SafeParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < n46) {
                    int n47 = parcel.readInt();
                    if (((char) n47) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n47);
                    } else {
                        // Field 1 is consumed but not kept.
                        SafeParcelReader.readBoolean(parcel, n47);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n46);
                // No field value reaches the constructor, so the result does not depend on field
                // 1.
                return new EmptyExtension();
            case 27:
                int n48 = parcel.readInt();
                try {
                    // Unlike the other bare-value arms, a failed lookup here surfaces as
                    // IllegalArgumentException rather than a plain RuntimeException.
                    return ErrorCodeEnum.parse(n48);
                } catch (ErrorCodeException errorCodeException) {
                    throw new IllegalArgumentException(errorCodeException);
                }
            case 28:
                int n49 = SafeParcelReader.readHeader(parcel);
                String string21 = null;
                while (parcel.dataPosition() < n49) {
                    int n50 = parcel.readInt();
                    // Only field 2 is kept, the same id that AppIdExtension.writeToParcel writes.
                    // If it is absent, null goes to the constructor.
                    if (((char) n50) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, n50);
                    } else {
                        string21 = SafeParcelReader.readString(parcel, n50);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n49);
                return new AppIdExtension(string21);
            default:
                // Any index not listed above, including negatives, decodes a field-1 boolean into
                // a DefaultExtension.
                int n51 = SafeParcelReader.readHeader(parcel);
                boolean z4 = false;
                while (parcel.dataPosition() < n51) {
                    int n52 = parcel.readInt();
                    if (((char) n52) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, n52);
                    } else {
                        z4 = SafeParcelReader.readBoolean(parcel, n52);
                    }
                }
                SafeParcelReader.validateEnd(parcel, n51);
                return new DefaultExtension(z4);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each index must match its arm in createFromParcel. For the bare-value arms 3, 5, 7, 9,
        // 11, 23 and 27, the element type is the class whose parse method that arm calls.
        switch (this.type) {
            case 0:
                return new ResponseData[i];
            case 1:
                return new ClientDataExtension[i];
            case 2:
                return new ExtraStringsData[i];
            case 3:
                return new AttestationParser[i];
            case 4:
                return new TransportData[i];
            case 5:
                return new JsonParser[i];
            case 6:
                return new StringExtension[i];
            case 7:
                return new ChallengeParser[i];
            case 8:
                return new UserInfo[i];
            case 9:
                return new ResponseParser[i];
            case 10:
                return new FlagExtension[i];
            case 11:
                return new AuthParser[i];
            case 12:
                return new CredentialList[i];
            case 13:
                return new TimeoutExtension[i];
            case 14:
                return new SessionData2[i];
            case 15:
                return new ExtensionSet[i];
            case 16:
                return new ResidentKeyExtension[i];
            case 17:
                return new CredentialInfo[i];
            case 18:
                return new CredentialProps[i];
            case 19:
                return new KeyBlobs[i];
            case 20:
                return new TokenBlobs[i];
            case 21:
                return new AlgorithmInfo[i];
            case 22:
                return new SignatureData[i];
            case 23:
                return new ErrorCodeHolder[i];
            case 24:
                return new AttestationData[i];
            case 25:
                return new ListHolder[i];
            case 26:
                return new EmptyExtension[i];
            case 27:
                return new ErrorCodeEnum[i];
            case 28:
                return new AppIdExtension[i];
            // Out-of-range indexes get DefaultExtension arrays, matching the default arm of
            // createFromParcel.
            default:
                return new DefaultExtension[i];
        }
    }
}
