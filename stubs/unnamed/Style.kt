// Stand-in: Compose's TextLayoutInput under the name Style: the text style it was laid out with and its
// TextOverflow (1 Clip, 2 Ellipsis, 3 Visible), as CoreTextField's draw (LambdaDispatch kind 11) reads it.
package unnamed

class Style(@JvmField val textStyle: uL0, @JvmField val overflow: Int)
