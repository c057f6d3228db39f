package eightbitlab.com.blurview;

/** Stand-in for BlurView's blur algorithm type (BlurView is not served): how a BlurView blurs. */
public interface BlurAlgorithm {
}
