/*
 * Drives a cart list in a RecyclerView that mixes two row kinds, chosen by each CartModel's type:
 * 0 for a product row and 1 for a totals row. getItemViewType and onBindViewHolder both switch on
 * that type, so the holder built by onCreateViewHolder is the one cast back during binding.
 * Product rows fill image, title, coupon, price and offer fields, and wire a quantity dialog and a
 * remove link. Both send a request through MyWebServices and, when the first response element's
 * msg is "1", pass the loading dialog to MyCartActivity.LoadData. Two constructor flags decide
 * whether the quantity field is enabled and whether the remove link is shown.
 */
package com.solbetor.orangewallet.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.orangewallet.MyCartActivity;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.AddPurchaseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.PurchaseCardModel;
import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.model.CartModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position on every call. The adapter keeps the reference it is given, so changes the
     * caller makes to that list appear once the adapter is notified.
     */
    private List<CartModel> cartItemModelList;
    /**
     * When true, setItemDetails disables the quantity field; the default false leaves it enabled.
     */
    private boolean isUpdateQty=false;
    /**
     * When true, the remove link is hidden with GONE; the default false shows it.
     */
    private boolean isRemoveBtn=false;

    /**
     * Both flags stay false, so quantity is editable and the remove link is visible.
     */
    public CartAdapter(List<CartModel> cartItemModelList) {
        this.cartItemModelList = cartItemModelList;
    }

    public CartAdapter(List<CartModel> cartItemModelList, boolean isUpdateQty,boolean isRemoveBtn) {
        this.cartItemModelList = cartItemModelList;
        this.isUpdateQty=isUpdateQty;
        this.isRemoveBtn=isRemoveBtn;

    }

    // view types: 0 = cart item, 1 = total amount row
    @Override
    public int getItemViewType(int position) {
        // Passes the model's type straight through as the view type; any type other than 0 or 1
        // maps to -1, which onCreateViewHolder answers with null.
        switch (cartItemModelList.get(position).getType()){

            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // The view type comes from getItemViewType: 0 inflates the product row layout and 1 the
        // totals layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_layout, parent, false);

                return new CartItemViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_total_amount_layout, parent, false);
                return new CartTotalAmountViewHolder(view);
            default:
                return null;
        }

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the model type again rather than on the holder class, so the casts below
        // match only because getItemViewType returned the same value for this position.
        switch (cartItemModelList.get(position).getType()) {
            case 0:
                // Every product field is read from the item at this position and handed to the
                // holder, along with the position and quantity that the click listeners capture.
                String resource = cartItemModelList.get(position).getProductImage();
                String title = cartItemModelList.get(position).getProductTitle();
                int freeCoupons = cartItemModelList.get(position).getFreeCounpons();
                String productPrice = cartItemModelList.get(position).getProductPrice();
                String cuttedPrice = cartItemModelList.get(position).getCuttedPrice();
                int offersApplied = cartItemModelList.get(position).getOffersApplied();
                String productId = cartItemModelList.get(position).getId();
                int qty = cartItemModelList.get(position).getProductQuantity();
                ((CartItemViewHolder)holder).setItemDetails(resource, title, freeCoupons, productPrice, cuttedPrice, offersApplied,productId,position,qty);
                break;

            case 1:
                // Totals arrive as preformatted strings and are shown as they are, with no
                // arithmetic here.
                String totalItems = cartItemModelList.get(position).getTotalItems();
                String totalItemPrice = cartItemModelList.get(position).getTotalItemPrice();
                String deliveryPrice = cartItemModelList.get(position).getDeliveryPrice();
                String totalAmt = cartItemModelList.get(position).getTotalAmount();
                String saveAmt = cartItemModelList.get(position).getSavedAmount();

                ((CartTotalAmountViewHolder)holder).setTotalAmount(totalItems, totalItemPrice, deliveryPrice, totalAmt, saveAmt);

                break;
            default:
                // Any other type binds nothing.
                return;
        }

    }

    @Override
    public int getItemCount() {
        return cartItemModelList.size();
    }

    /**
     * Holds the product row views. user, api and both dialogs are assigned during binding and read
     * later from the click callbacks, so binding must happen before any click.
     */
    class CartItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage, freeCouponIcon;
        private TextView productTitle;
        private TextView freeCoupons;
        private TextView productPrice;
        private TextView cuttedPrice;
        private TextView offersApplied;
        private TextView couponsApplied;


        private  TextView productQuantity,tvRemoveItem;
        /**
         * Created on each bind and passed on to MyCartActivity.LoadData after a successful update
         * or removal.
         */
        private User user;
        private MyWebServices api;
        /**
         * Each stores the dialog returned by LoadingDialog.ShowDialog, so the matching callback
         * can dismiss it once the request ends.
         */
        private Dialog removeDialog,updateDialog;

        public CartItemViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.cart_product_image);
            productTitle = itemView.findViewById(R.id.cart_product_title);
            freeCouponIcon = itemView.findViewById(R.id.free_coupon_icon);
            freeCoupons = itemView.findViewById(R.id.tv_free_coupon);
            productPrice = itemView.findViewById(R.id.cart_product_price);
            cuttedPrice = itemView.findViewById(R.id.cart_cutted_price);
            offersApplied = itemView.findViewById(R.id.cart_offers_applied);
            couponsApplied = itemView.findViewById(R.id.cart_coupons_applied);
            productQuantity=itemView.findViewById(R.id.cart_product_qunatity);
            tvRemoveItem=itemView.findViewById(R.id.tvRemoveItem);
        }

        /**
         * Binds one product row and replaces both click listeners, so a recycled holder acts on
         * the product id and quantity of the position it now shows.
         */
        private void setItemDetails(String resource, String title, int freecoupon, String productPriceText, String cuttedPriceText, int offersAppliedNo,String productId,int position,int qty) {
            // The image name is appended to a fixed base address, and a placeholder drawable shows
            // until Glide finishes loading.
            Glide.with(itemView.getContext()).load("https://shop.example/ProductImage/" + resource).apply(new RequestOptions().placeholder(R.drawable.ic_home_black_24dp)).into(productImage);
            user = new User(itemView.getContext());
            // A new service proxy is created on each bind and kept in the field for the listeners.
            api = MyWebServices.retrofit.create(MyWebServices.class);

            productTitle.setText(title);

            // Example: 1 gives "free 1 Coupon" and 3 gives "free 3 Coupons". A count of 0 or less
            // hides the icon and label with INVISIBLE, which keeps their space in the layout.
            if (freecoupon > 0) {
                freeCouponIcon.setVisibility(View.VISIBLE);
                freeCoupons.setVisibility(View.VISIBLE);

                if (freecoupon == 1) {
                    freeCoupons.setText("free " + freecoupon + " Coupon");
                } else {
                    freeCoupons.setText("free " + freecoupon + " Coupons");
                }

            } else {
                freeCouponIcon.setVisibility(View.INVISIBLE);
                freeCoupons.setVisibility(View.INVISIBLE);

            }

            productPrice.setText(productPriceText);
            cuttedPrice.setText(cuttedPriceText);
            // The offers label appears only for a count above zero; for example, 2 reads "2 offers
            // applied".
            if (offersAppliedNo > 0) {
                offersApplied.setVisibility(View.VISIBLE);
                offersApplied.setText(offersAppliedNo + " offers applied");
            } else {
                offersApplied.setVisibility(View.INVISIBLE);
            }

            productQuantity.setText("Qty: "+String.valueOf(qty));
          // isUpdateQty disables the quantity field; the listener below is attached in both cases.
          if(isUpdateQty)
          {
              productQuantity.setEnabled(false);
          }
          else {
              productQuantity.setEnabled(true);
          }

              productQuantity.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      // A new dialog that cannot be cancelled is built for each click, so only its
                      // Cancel or OK button closes it.
                      final  Dialog quantityDialog=new Dialog(itemView.getContext());
                      quantityDialog.setContentView(R.layout.quantity_dialog);
                      quantityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                      quantityDialog.setCancelable(false);
                      final EditText quantityNumber=quantityDialog.findViewById(R.id.quantity_number);
                      Button cancelBtn=quantityDialog.findViewById(R.id.quantity_cancel_button);
                      Button okBtn=quantityDialog.findViewById(R.id.quantity_ok_button);
                      cancelBtn.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              quantityDialog.dismiss();
                          }
                      });

                      okBtn.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {

                              // The label is set back to the quantity captured at bind time. The
                              // typed value is sent as the field's raw text, together with the
                              // product id.
                              productQuantity.setText("Qty: "+String.valueOf(qty));
                              PurchaseCardModel purchaseCard = new PurchaseCardModel(quantityNumber.getText().toString(),productId);

                              Call<List<InsertResponseModel>> updateCall = api.UpdateRepurchaseCartQty(purchaseCard);
                              // The loading dialog is shown before the request is queued, so the
                              // callback has one to dismiss.
                              updateDialog = LoadingDialog.ShowDialog(itemView.getContext(), false, updateDialog);
                              updateCall.enqueue(new Callback<List<InsertResponseModel>>() {
                                  @Override
                                  public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                          if (response.isSuccessful()) {
                                              // Only the first list element is read. A msg of "1"
                                              // means success and triggers the reload with the
                                              // same dialog, and any other msg shows a toast. The
                                              // dialog is then dismissed on each response path.
                                              if (response.body().get(0).getMsg().equals("1")) {
                                                  MyCartActivity.LoadData(user, api, updateDialog, itemView.getContext());
                                              }
                                              else {
                                                  Toast.makeText(itemView.getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
                                              }

                                          }
                                         else {
                                              Toast.makeText(itemView.getContext(), "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                          }
                                          updateDialog.dismiss();
                                  }
                                  @Override
                                  public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                      // A network or parsing failure shows the throwable's message
                                      // and closes the loading dialog.
                                      Toast.makeText(itemView.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                      updateDialog.dismiss();

                                  }
                              });
                              // The quantity dialog closes right after the request is queued, not
                              // when the response arrives.
                              quantityDialog.dismiss();
                          }
                      });

                      quantityDialog.show();

                  }
              });


          // isRemoveBtn hides the remove link with GONE, so it takes no layout space.
          if(isRemoveBtn)
          {
              tvRemoveItem.setVisibility(View.GONE);
          }
          else {
              tvRemoveItem.setVisibility(View.VISIBLE);

          }

            tvRemoveItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the product id is set in the request body; the other three fields are
                    // null.
                    AddPurchaseModel addPurchaseModel=new AddPurchaseModel(null,null,null,productId);
                    Call<List<InsertResponseModel>> removeCall = api.DeletePurchaseCartItem(addPurchaseModel);
                    removeDialog = LoadingDialog.ShowDialog(itemView.getContext(), false, removeDialog);
                    removeCall.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                            if (response.isSuccessful()) {
                                // Handled the same way as the quantity update: msg "1" on the
                                // first element reloads through MyCartActivity.LoadData, other
                                // outcomes show a toast, and the dialog is dismissed afterwards.
                                if (response.body().get(0).getMsg().equals("1")) {
                                    MyCartActivity.LoadData(user, api, removeDialog, itemView.getContext());
                                }
                                else {
                                    Toast.makeText(itemView.getContext(),"Data Not Found",Toast.LENGTH_SHORT).show();
                                }

                            }

                           else {
                                Toast.makeText(itemView.getContext(),"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                            }
                            removeDialog.dismiss();  }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(itemView.getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                            removeDialog.dismiss();  }
                    });
                }
            });
        }
    }

    /**
     * Binds the totals row. Its five labels are looked up once in the constructor and filled on
     * each bind by setTotalAmount.
     */
    class CartTotalAmountViewHolder extends RecyclerView.ViewHolder {

        private TextView totalItems;
        private TextView totalItemPrice;
        private TextView deliveryPrice;
        private TextView totalAmount;
        private TextView savedAmount;


        private void setTotalAmount(String totalItemText, String totalItemPriceText, String deliveryPriceText, String totalAmountText, String savedAmountText) {

            totalItems.setText(totalItemText);
            totalItemPrice.setText(totalItemPriceText);
            deliveryPrice.setText(deliveryPriceText);
            totalAmount.setText(totalAmountText);
            savedAmount.setText(savedAmountText);

        }

        public CartTotalAmountViewHolder(@NonNull View itemView) {
            super(itemView);
            totalItems = itemView.findViewById(R.id.cart_total_items);
            totalItemPrice = itemView.findViewById(R.id.cart_total_items_price);
            deliveryPrice = itemView.findViewById(R.id.cart_delivery_price);
            totalAmount = itemView.findViewById(R.id.cart_total_price);
            savedAmount = itemView.findViewById(R.id.cart_saved_amount);

        }
    }


}
