package vpoint.chinhnb.animalchess.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.files.FileHandle;

/**
 * Looks for an asset in a 640960 subfolder next to it first, then falls back to the plain path.
 * The stored resolution is never read.
 */
public class ResolutionFileResolver implements FileHandleResolver {
    protected final FileHandleResolver baseResolver;
    protected final Resolution resolution;

    /** @param baseResolver The resolver used to look up the actual files.
     * @param resolution The resolution to keep. */
    public ResolutionFileResolver(FileHandleResolver baseResolver, Resolution resolution) {
        this.baseResolver = baseResolver;
        this.resolution = resolution;
    }

    @Override
    public FileHandle resolve (String fileName) {
        // The lookup order matters: the 640960 copy always wins over the plain file when both
        // exist.
        FileHandle originalHandle = new FileHandle(fileName);

        // try the 640960 folder first
        FileHandle handle = baseResolver.resolve(resolve(originalHandle, "/640960/"));

        if (!handle.exists()) {
            // if that fails try default folder for resolution files
            handle = baseResolver.resolve(resolveDefault(originalHandle));
        }

        // The last fallback is the unmodified name, so a missing variant still loads the plain
        // file. The returned handle may still not exist.
        if (!handle.exists()) {
            // if that also fails fall back to original handle
            handle = baseResolver.resolve(fileName);
        }

        return handle;
    }

    protected String resolveDefault (FileHandle originalHandle) {
        // For example, "data/a.png" becomes "data/640960/a.png".
        return originalHandle.parent() + "/640960/" + originalHandle.name(); // use default
    }

    protected String resolve (FileHandle originalHandle, String suffix) {
        return originalHandle.parent() + "/" + suffix + "/" + originalHandle.name(); // use specific resolution
    }

    /** Resolution is chosen according to the screen's aspect ratio, if nothing matches the first Resolution will be returned.
     *
     * @param descriptors
     * @return */
    public static Resolution choose (Resolution ... descriptors) {
        // An empty array gets past this check but fails on descriptors[0].
        if (descriptors == null) throw new IllegalArgumentException("descriptors cannot be null.");

        int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        Resolution best = descriptors[0];
        for (Resolution other : descriptors) {
            // Exact aspect match by cross-multiplying, in either orientation. A 640x960 entry
            // matches a 480x720 screen, since 640*720 == 960*480 == 460800. It also matches a
            // 720x480 screen. The first match wins.
            if (other.portraitWidth * h == other.portraitHeight * w || other.portraitWidth * w == other.portraitHeight * h) return other;
        }
        // No aspect match, so use the first descriptor.
        return best;
    }
}
