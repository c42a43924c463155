package com.galderia.safar.ui.fragment.album;

// Field injection helpers used by the DI component
public final class AlbumFragmentInjector {
    /**
     * Writes the package-private fields directly, so presenter and adapter must not become
     * private.
     */
    public static void setPresenter(AlbumFragment instance, AlbumPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAdapter(AlbumFragment instance, AlbumAdapter adapter) {
        instance.adapter = adapter;
    }

}
