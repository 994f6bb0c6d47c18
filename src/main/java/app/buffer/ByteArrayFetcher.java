package app.buffer;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayFetcher implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayFetcher(byte[] bArr) {
        // The constructor rejects a null array, so getSize can read length without a null check.
        this.data = Preconditions.checkNotNull(bArr, "Argument must not be null");
    }

    @Override
    @NonNull
    public byte[] get() {
        // Returns the held array itself, not a copy.
        return this.data;
    }

    @Override
    public void recycle() {
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }
}
