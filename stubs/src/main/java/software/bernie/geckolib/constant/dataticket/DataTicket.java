// Stand-in for GeckoLib 4 (DataTicket); written for this project, not part of the mod.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<? extends D> objectType) { }
