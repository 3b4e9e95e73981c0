// Stand-in: Compose's TextLayoutInput under the name Style: the text it laid out, the text style it
// was laid out with and its TextOverflow (1 Clip, 2 Ellipsis, 3 Visible), as CoreTextField's draw
// (LambdaDispatch kind 11) and the focused-rect notice (TextInputHelpers) read it.
package unnamed

class Style @JvmOverloads constructor(
    @JvmField val textStyle: uL0 = uL0(),
    @JvmField val overflow: Int = 1,
    @JvmField val text: TextLayoutInfo.Text = TextLayoutInfo.Text(""),
)
