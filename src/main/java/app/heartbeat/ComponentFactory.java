/*
 * Builds components for a dependency container, choosing the product by index. Index 0 assembles a
 * HeartbeatController from the container's Context, the app key from PostsSettingsBinding, every
 * registered HeartbeatDependency, a UserAgentSource provider and the Executor registered under the
 * stored qualifier. Index 1 and any other index delegate to the performance and remote-config
 * registrar methods, passing the same qualifier and container.
 */
package app.heartbeat;

import android.content.Context;

import app.versions.UserAgentSource;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.CoroutineScope;
import components.ObserverFactory;

import core.PostsSettingsBinding;

import java.util.concurrent.Executor;

import runtime.ComponentContainer;

public final class ComponentFactory implements CoroutineScope {
    public final int index;

    public final ObserverFactory dependency;

    public ComponentFactory(ObserverFactory dependency, int index) {
        this.index = index;
        this.dependency = dependency;
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        int currentIndex = this.index;
        ObserverFactory qualifier = this.dependency;
        switch (currentIndex) {
            case 0:
                Context context = (Context) container.get(Context.class);
                PostsSettingsBinding app = (PostsSettingsBinding) container.get(PostsSettingsBinding.class);
                String connector = app.getAppKey();
                // The qualifier picks which registered Executor runs heartbeat tasks; the
                // container's result is cast without a check.
                HeartbeatController controller = new HeartbeatController(
                        context,
                        connector,
                        container.getAll(HeartbeatDependency.class),
                        container.getProvider(UserAgentSource.class),
                        (Executor) container.getQualified(qualifier));

                return controller;
            case 1:
                return FirebasePerfRegistrar.b(qualifier, container);
            default:
                return RemoteConfigRegistrar.a(qualifier, container);
        }
    }
}
