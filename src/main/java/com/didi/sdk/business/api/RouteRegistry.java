/*
 * Declares two storage contracts with no implementation here. Route is a small named store of
 * longs and strings read with a default value. Editor is a full typed editor that also extends
 * StorageService.Storage. Editor offers each put twice: as a void method and as a Chain method
 * returning an Editor, so writes can be strung together before commit.
 */
package com.didi.sdk.business.api;

import android.os.Parcelable;

/** Named key-value stores that the app's parts look up by name (see {@link ComponentRouter}). */
public interface RouteRegistry {

    /** One named store. */
    interface Route {
        long getLong(String key, long defValue);

        void putLong(String key, long value);

        String getString(String key, String defValue);

        void putString(String key, String value);
    }

    /** A whole key-value editor over a store. */
    interface Editor extends StorageService.Storage {

        interface Callback {
            void onCommit(boolean success);
        }

        boolean getBoolean(String key, boolean defValue);

        float getFloat(String key, float defValue);

        int getInt(String key, int defValue);

        long getLong(String key, long defValue);

        String getString(String key, String defValue);

        Parcelable getParcelable(String key, Parcelable defValue);

        Object getObject(String key, Object defValue);

        boolean contains(String key);

        void putBoolean(String key, boolean value);

        void putFloat(String key, float value);

        void putInt(String key, int value);

        void putLong(String key, long value);

        void putString(String key, String value);

        void putParcelable(String key, Parcelable value);

        void putObject(String key, Object value);

        /**
         * The Chain forms take the same arguments as the plain puts and return an Editor, for
         * example putIntChain("a", 1).putStringChain("b", "x") followed by commit.
         */
        Editor putBooleanChain(String key, boolean value);

        Editor putFloatChain(String key, float value);

        Editor putIntChain(String key, int value);

        Editor putLongChain(String key, long value);

        Editor putStringChain(String key, String value);

        Editor putParcelableChain(String key, Parcelable value);

        Editor putObjectChain(String key, Object value);

        /**
         * Returns nothing itself; the outcome arrives as the boolean passed to the Callback's
         * onCommit.
         */
        void commit(Callback callback);

        void remove(String key);

        void clear();
    }
}
