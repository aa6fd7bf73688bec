// Stand-in for Fabric Loader (EnvType); written for this project, not part of the mod.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
