/*
 * Shows repurchasable products as tappable rows, each with an image, a name and a price.
 * onBindViewHolder reads the model at the position and passes its image file name, product name,
 * amount and id to setData. setData loads the image with Glide from a fixed base address plus the
 * file name, formats the price, and makes a tap open RepurchaseItemDetailActivity with the product
 * id.
 */
package com.solbetor.orangewallet.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbetor.orangewallet.R;
import com.solbetor.orangewallet.RepurchaseItemDetailActivity;
import com.solbetor.orangewallet.model.PurchaseModel;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {
    private List<PurchaseModel> purchaseModels;
    public PurchaseAdapter(List<PurchaseModel> purchaseModels) {
        this.purchaseModels = purchaseModels;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.repurchase_item_layout,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Kept in a local so it can be passed to setData, where the click listener captures it.
        String id=purchaseModels.get(position).getId();
        holder.setData(purchaseModels.get(position).getImage(),
                purchaseModels.get(position).getProductname(),
                purchaseModels.get(position).getAmount(),
                id);
    }
    @Override
    public int getItemCount() {
        return purchaseModels.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tvProductName,tvAmount;

        public ViewHolder(View view){
            super(view);
            image=view.findViewById(R.id.image);
            tvProductName=view.findViewById(R.id.tvProductName);
            tvAmount=view.findViewById(R.id.tvAmount);
        }
        private void setData(String imageName,String productName,String amount, String id) {
            // The image address is the fixed base address plus the file name; no_image shows while
            // the load is in progress.
            Glide.with(itemView.getContext()).load("https://shop.example/ProductImage/"+imageName)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(image);
            tvProductName.setText(productName);
            // Example: amount "250" is shown as "Rs. 250/-"; the string is not parsed, so any text
            // is wrapped the same way.
            tvAmount.setText("Rs. "+amount+"/-");
            // Replaced on every bind so a recycled row opens the product it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(itemView.getContext(), RepurchaseItemDetailActivity.class);
                    // The product id travels under the extra key "id".
                    intent.putExtra("id",id);
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
