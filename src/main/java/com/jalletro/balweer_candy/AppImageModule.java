/*
 * Registers a Glide loader so that a Firebase StorageReference can serve as an image source. The
 * factory builds a StorageLoader, which keys the cache on the reference's path and uses a
 * StorageFetcher. The fetcher blocks on a download of at most MAX_IMAGE_BYTES and hands Glide
 * either an in-memory stream or the error.
 */
package com.jalletro.balweer_candy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The app's Glide module: pictures in Firebase storage load through the storage API's own download. */
@GlideModule
public final class AppImageModule extends AppGlideModule {
    /** The largest picture read from storage. */
    private static final long MAX_IMAGE_BYTES = 5 * 1024 * 1024;

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append places this loader after Glide's built-in ones for the same model and data types.
        registry.append(StorageReference.class, InputStream.class, new StorageLoaderFactory());
    }

    static final class StorageLoaderFactory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            // The loader holds no state, so each build can return a new one.
            return new StorageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    static final class StorageLoader implements ModelLoader<StorageReference, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height, @NonNull Options options) {
            // The cache key is the path alone, so different content at the same path is served
            // from cache while that entry remains.
            return new LoadData<>(new ObjectKey(reference.getPath()), new StorageFetcher(reference));
        }

        @Override
        public boolean handles(@NonNull StorageReference reference) {
            // Every reference is accepted; the model type alone selects this loader.
            return true;
        }
    }

    /** Reads the picture's bytes; Glide calls it off the main thread, so it waits for the download. */
    static final class StorageFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // getBytes fails when the file is larger than the limit, for example a 6 MB file
                // against the 5 MiB cap; Tasks.await then throws, and the catch passes the
                // exception to onLoadFailed.
                callback.onDataReady(new ByteArrayInputStream(Tasks.await(reference.getBytes(MAX_IMAGE_BYTES))));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came from the network, which it takes into account when
            // deciding what to keep in its disk cache.
            return DataSource.REMOTE;
        }
    }
}
