package verticalVideo;

/**
 * The vertical video screen of the NFL apps; the same screen here.
 */
public class VerticalVideoActivity_Impl_nfl extends VerticalVideoActivity_Impl {
}
