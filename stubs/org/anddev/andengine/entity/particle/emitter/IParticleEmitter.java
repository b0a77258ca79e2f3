// Stand-in for the engine: a particle emitter (type only).
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
