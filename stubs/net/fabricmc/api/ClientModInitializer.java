// Stand-in for Fabric Loader (the host).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
