// Stand-in for Fabric Loader's Environment: marks a class as one side's.
package net.fabricmc.api;

public @interface Environment { EnvType value(); }
