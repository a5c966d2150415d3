/*
 * Callbacks that report removal and clicks of a FloatingMagnetView.
 */
package com.valledor;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
