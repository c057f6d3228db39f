package zlc.season.butterfly.annotation

/**
 * Stand-in for the Butterfly router's annotation (Butterfly is not on Maven Central). It only
 * marks a routed screen: the route table in ButterflyAppModule is written by hand.
 */
@Target(AnnotationTarget.CLASS)
annotation class Agile(val value: String = "")
