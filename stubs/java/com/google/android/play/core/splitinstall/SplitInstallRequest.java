// Part of the stand-in for Play Core (see tasks/Task.java): no Play store here; every feature module is already in this build.
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.List;

public class SplitInstallRequest {
    private final List<String> moduleNames;

    SplitInstallRequest(Builder builder) {
        this.moduleNames = new ArrayList<>(builder.moduleNames);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getModuleNames() {
        return moduleNames;
    }

    @Override
    public String toString() {
        return "SplitInstallRequest{modulesNames=" + moduleNames + "}";
    }

    public static class Builder {
        private final List<String> moduleNames = new ArrayList<>();

        Builder() {
        }

        public Builder addModule(String moduleName) {
            moduleNames.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(this);
        }
    }
}
