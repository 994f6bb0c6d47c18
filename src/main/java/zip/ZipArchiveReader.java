/*
 * Computes a CRC-32 over a zip archive's central directory without reading the entries.
 * computeFileCrc opens the file and finds the End Of Central Directory record by scanning backward
 * from the end. It takes the directory's size and offset from that record and checksums exactly
 * that byte range, closing the file whether or not a step throws.
 */
package zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipArchiveReader {
    public static final int BUFFER_SIZE = 16_384;
    public static final int EOCD_SIGNATURE = 0x06054B50;
    public static final int EOCD_SIZE = 22;

    public static long computeFileCrc(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        try {
            EndOfCentralDirectory endOfCentralDirectory = findEndOfCentralDirectory(randomAccessFile);
            return computeCrc(randomAccessFile, endOfCentralDirectory);
        } finally {
            randomAccessFile.close();
        }
    }

    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException, ZipException {
        // This is 65535, the largest comment a 16-bit length field allows, so the record can start
        // at most 65557 bytes before the end.
        long maxCommentSize = (1L << (2 * 8)) - 1;
        long length = randomAccessFile.length();
        long maxEocdSize = EOCD_SIZE + maxCommentSize;
        long searchPosition = length - EOCD_SIZE;
        if (searchPosition < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        // For a 100-byte file, the scan starts at 78 and this lower bound clamps to 0.
        long minPosition = length - maxEocdSize - 1;
        if (minPosition < 0) {
            minPosition = 0;
        }
        // readInt reads big-endian while zip fields are little-endian, so the constant is
        // byte-reversed to compare directly.
        int eocdSignature = Integer.reverseBytes(EOCD_SIGNATURE);
        do {
            randomAccessFile.seek(searchPosition);
            if (randomAccessFile.readInt() == eocdSignature) {
                randomAccessFile.skipBytes(2); // numberOfThisDisk
                randomAccessFile.skipBytes(2); // diskStart
                randomAccessFile.skipBytes(2); // entryCountOnDisk
                randomAccessFile.skipBytes(2); // entryCountInDirectory
                EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory(0);
                // Masking keeps these 32-bit fields unsigned, so values above 2 GiB do not turn
                // negative.
                endOfCentralDirectory.centralDirectorySize = Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL;
                endOfCentralDirectory.centralDirectoryOffset = Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL;
                return endOfCentralDirectory;
            }
            searchPosition--;
        } while (searchPosition >= minPosition);

        // This is reached when no position in the scanned window holds the signature.
        throw new ZipException("End Of Central Directory signature not found");
    }

    public static long computeCrc(RandomAccessFile randomAccessFile, EndOfCentralDirectory endOfCentralDirectory) throws IOException {
        CRC32 crc = new CRC32();
        long remainingBytes = endOfCentralDirectory.centralDirectorySize;
        randomAccessFile.seek(endOfCentralDirectory.centralDirectoryOffset);
        // Reads at most 16384 bytes at a time, so a 40000-byte directory is read as 16384, 16384
        // and 7232.
        int readBytes = (int) Math.min(BUFFER_SIZE, remainingBytes);
        byte[] buffer = new byte[BUFFER_SIZE];
        readBytes = randomAccessFile.read(buffer, 0, readBytes);
        // The loop stops early if the end of the file comes before the full size is read, and the
        // CRC then covers only the bytes read.
        while (readBytes != -1) {
            crc.update(buffer, 0, readBytes);
            remainingBytes -= readBytes;
            // A zero-size directory stops here after an empty read, returning the CRC of no bytes.
            if (remainingBytes == 0) {
                break;
            }
            readBytes = randomAccessFile.read(buffer, 0, (int) Math.min(BUFFER_SIZE, remainingBytes));
        }
        return crc.getValue();
    }

    /**
     * Holds the two values computeCrc needs, both 0 until findEndOfCentralDirectory sets them.
     */
    public static class EndOfCentralDirectory {
        public long centralDirectorySize;
        public long centralDirectoryOffset;

        public EndOfCentralDirectory() {
        }

        public EndOfCentralDirectory(int marker) {
        }
    }
}
