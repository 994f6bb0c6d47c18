package app.buffer;

import R2.u_2;

import androidx.annotation.NonNull;

import m3.m_2;

public class ByteArrayFetcher implements u_2<byte[]> {
    public final byte[] data;

    public ByteArrayFetcher(byte[] bArr) {
        // The constructor rejects a null array, so getSize can read length without a null check.
        this.data = m_2.e(bArr, "Argument must not be null");
    }

    @Override
    @NonNull
    public byte[] get() {
        // Returns the held array itself, not a copy.
        return this.data;
    }

    @Override
    public void a() {
    }

    @Override
    @NonNull
    public Class<byte[]> b() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }
}
