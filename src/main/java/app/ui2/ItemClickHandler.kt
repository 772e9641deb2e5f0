/*
 * Records a tapped item as the picker's selection, enables OK only when it differs from
 * initialSelection, and redraws the list.
 */
package app.ui2

import androidx.appcompat.app.AlertDialog

public class ItemClickHandler(
  public val dialog: ItemPickerDialogFragment,
  public val adapter: ChoiceAdapter,
) : app.ui2.ChoiceAdapter.OnItemClickListener{
  override fun onItemClick(item: String) {
    dialog.selectedItem = item
    if(dialog.dialog is AlertDialog){
      (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled=(dialog.selectedItem!=dialog.initialSelection)
      adapter.notifyDataSetChanged()
    }
  }
}
