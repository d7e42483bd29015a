/*
 * Defines the table block. Strength values 5.0 and 1200.0 and a sound group are set on top of the
 * settings passed in, and both shape overrides return the same bottom-half box.
 */
package meltafen.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class UniversalEnchantingTableBlock extends class_2248 {
    public UniversalEnchantingTableBlock(class_4970.class_2251 settings) {
        super(
                settings
                        .method_9629(5.0f, 1200.0f)
                        .method_9626(class_2498.field_11544)
        );
    }

    // Flat half-height block (bottom slab)
    private static final class_265 HALF_SHAPE = method_9541(0, 0, 0, 16, 8, 16);

    /**
     * Both overrides return HALF_SHAPE, a box 16 by 8 by 16 in sixteenths of a block. That is half
     * height, so these two shapes match each other.
     */
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return HALF_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return HALF_SHAPE;
    }
}
