/*
 * Looks up the project's "android" extension and, only when it is an application extension,
 * returns the first application variant whose name equals variantName exactly, or null otherwise.
 */
package app.dependency;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.BaseVariant;

import org.gradle.api.Project;

import javax.annotation.Nullable;

/**
 * Finds an Android application variant of a Gradle project by its name.
 */
public final class AndroidVariants {
    private AndroidVariants() {
    }

    @Nullable
    public static BaseVariant findVariant(Project project, String variantName) {
        Object android = project.getExtensions().findByName("android");
        // A missing extension (null) or any other extension type fails this instanceof test, so
        // such projects get null rather than an exception.
        if (!(android instanceof AppExtension)) {
            return null;
        }
        for (BaseVariant variant : ((AppExtension) android).getApplicationVariants()) {
            if (variant.getName().equals(variantName)) {
                return variant;
            }
        }
        return null;
    }
}
