// A stand-in for the Android Gradle plugin's com.android.build.gradle.AppExtension (Gradle is the
// host and can't run here): the "android" extension of an application project, holding its
// variants.
package com.android.build.gradle;

import com.android.build.gradle.api.BaseVariant;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppExtension {
    private final Set<BaseVariant> applicationVariants = new LinkedHashSet<>();

    public Set<BaseVariant> getApplicationVariants() {
        return applicationVariants;
    }
}
