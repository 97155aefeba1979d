/*
 * A spring-driven animation of one float value. start registers it with the calling thread's
 * FrameAnimationHandler and endAnimation removes it. Spring.updateValues computes, in closed form,
 * where the mass sits and how fast it moves after a given time, and setPropertyValue pushes a
 * value out. Handlers are per thread, so start and endAnimation must run on the same thread;
 * otherwise removal reaches a different handler and finds nothing.
 */
package app.dynamics

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A spring animation of one float value, stepped by [FrameAnimationHandler] frames; each step's
 * value goes to [property].
 */
class PhysicsAnimation(
  @JvmField val spring: Spring,
  private val property: ((Float) -> Unit)? = null,
) {
  /** A damped harmonic oscillator around [finalPosition]. */
  class Spring(
    @JvmField var finalPosition: Double,
    @JvmField val stiffness: Double = 1500.0,
    @JvmField val dampingRatio: Double = 0.5,
  ) {
    class MassState(@JvmField val value: Float, @JvmField val velocity: Float)

    @JvmField var valueThreshold = 0.75
    /**
     * Works out to 0.75 × 62.5 = 46.875.
     */
    @JvmField var velocityThreshold = 0.75 * 62.5

    /**
     * Solves the damped oscillator with unit mass, so omega = sqrt(stiffness); elapsed
     * milliseconds become seconds, and displacement is measured from finalPosition. With the
     * defaults, omega ≈ 38.73 and zeta 0.5 takes the underdamped branch.
     */
    fun updateValues(lastDisplacement: Float, lastVelocity: Double, timeElapsed: Long): MassState {
      val omega = sqrt(stiffness)
      val zeta = dampingRatio
      val t = timeElapsed / 1000.0
      val x0 = lastDisplacement - finalPosition
      val displacement: Double
      val velocity: Double
      // A zeta above 1 decays through two real exponential rates, gammaPlus and gammaMinus, with
      // no oscillation.
      if (zeta > 1) {
        val root = omega * sqrt(zeta * zeta - 1)
        val gammaPlus = -zeta * omega + root
        val gammaMinus = -zeta * omega - root
        val coeffB = (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus)
        val coeffA = x0 - coeffB
        displacement = coeffA * exp(gammaMinus * t) + coeffB * exp(gammaPlus * t)
        velocity = coeffA * gammaMinus * exp(gammaMinus * t) + coeffB * gammaPlus * exp(gammaPlus * t)
      } else if (zeta == 1.0) {
        // This is an exact comparison: only a dampingRatio of exactly 1.0 takes this critically
        // damped branch.
        val coeffA = x0
        val coeffB = lastVelocity + omega * x0
        val decay = exp(-omega * t)
        displacement = (coeffA + coeffB * t) * decay
        velocity = (coeffA + coeffB * t) * decay * -omega + coeffB * decay
      } else {
        // Underdamped case: e.g. x0 = 100, velocity 0 and 16 ms with the defaults give dampedFreq
        // ≈ 33.54, decay ≈ 0.734 and displacement ≈ 84.7.
        val dampedFreq = omega * sqrt(1 - zeta * zeta)
        val cosCoeff = x0
        val sinCoeff = (zeta * omega * x0 + lastVelocity) / dampedFreq
        val decay = exp(-zeta * omega * t)
        displacement = decay * (cosCoeff * cos(dampedFreq * t) + sinCoeff * sin(dampedFreq * t))
        velocity = displacement * -omega * zeta +
          decay * (-dampedFreq * cosCoeff * sin(dampedFreq * t) + dampedFreq * sinCoeff * cos(dampedFreq * t))
      }
      // Adds finalPosition back so the returned value is absolute, and narrows both results to
      // Float.
      return MassState((displacement + finalPosition).toFloat(), velocity.toFloat())
    }
  }

  @JvmField var value = 0f
  @JvmField var velocity = 0f
  @JvmField var minValue = -Float.MAX_VALUE
  @JvmField var maxValue = Float.MAX_VALUE
  @JvmField var lastFrameTime = 0L
  @JvmField var pendingPosition = Float.MAX_VALUE
  @JvmField var endRequested = false
  var running = false
    private set

  fun setPropertyValue(newValue: Float) {
    property?.invoke(newValue)
  }

  fun start() {
    // Starting an animation that is already running does nothing; otherwise lastFrameTime is reset
    // to 0 and the animation joins the handler with no delay.
    if (!running) {
      running = true
      lastFrameTime = 0L
      animationHandler().addAnimationFrameCallback(this, 0L)
    }
  }

  fun endAnimation(canceled: Boolean) {
    running = false
    animationHandler().removeCallback(this)
    lastFrameTime = 0L
  }

  companion object {
    /**
     * Holds one handler per thread, created lazily by animationHandler.
     */
    private val handlers = ThreadLocal<FrameAnimationHandler>()

    /** The handler of the calling thread, made on first use. */
    @JvmStatic
    fun animationHandler(): FrameAnimationHandler =
      handlers.get() ?: FrameAnimationHandler().also { handlers.set(it) }
  }
}
