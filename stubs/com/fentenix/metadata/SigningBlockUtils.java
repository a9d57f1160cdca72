// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: reads the APK Signing Block (APK Signature Scheme v2 layout) and its ID-value pairs.
package com.fentenix.metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

final class SigningBlockUtils {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    /**
     * The signing block (heap buffer, little-endian) and its file offset.
     */
    static Pair findSigningBlock(FileChannel channel) throws IOException, ApkFormatException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new ApkFormatException("file too small");
        }
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xFFFF);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                int commentLength = tail.getShort(i + 20) & 0xFFFF;
                if (i + EOCD_MIN_SIZE + commentLength == tailSize) {
                    eocd = i;
                    break;
                }
            }
        }
        if (eocd < 0) {
            throw new ApkFormatException("no end of central directory");
        }
        long cdOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (cdOffset < 32) {
            throw new ApkFormatException("no signing block");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new ApkFormatException("no signing block");
        }
        long blockSizeInFooter = footer.getLong(0);
        long totalSize = blockSizeInFooter + 8;
        long blockOffset = cdOffset - totalSize;
        if (blockSizeInFooter < 24 || blockOffset < 0 || totalSize > Integer.MAX_VALUE) {
            throw new ApkFormatException("bad signing block size");
        }
        ByteBuffer block = read(channel, blockOffset, (int) totalSize);
        if (block.getLong(0) != blockSizeInFooter) {
            throw new ApkFormatException("signing block sizes differ");
        }
        return new Pair(block, Long.valueOf(blockOffset));
    }

    /**
     * The ID-value pairs of a signing block; each value is a slice of the block.
     */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws ApkFormatException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        int end = block.capacity() - 24;
        int position = 8;
        while (position < end) {
            if (end - position < 8) {
                throw new ApkFormatException("truncated pair");
            }
            long length = block.getLong(position);
            position += 8;
            if (length < 4 || length > end - position) {
                throw new ApkFormatException("bad pair length");
            }
            int id = block.getInt(position);
            ByteBuffer value = slice(block, position + 4, position + (int) length);
            values.put(id, value);
            position += (int) length;
        }
        return values;
    }

    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        ByteBuffer copy = source.duplicate();
        copy.position(0);
        copy.limit(end);
        copy.position(start);
        ByteBuffer slice = copy.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return slice;
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
